// Stand-in for Android-PickerView IPickerViewData.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
