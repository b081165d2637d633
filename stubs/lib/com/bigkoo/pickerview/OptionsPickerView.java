// Stand-in for Android-PickerView OptionsPickerView (only used as a field type).
package com.bigkoo.pickerview;

public class OptionsPickerView {
}
