/*
 * Checked-change listener for one EditText. While the button is checked, the text shows in plain
 * form; when unchecked, it is masked as a password. After either change it passes the text to
 * AppUtils.setCursor. Register it with setOnCheckedChangeListener on the toggle.
 */
package com.talrorel.water.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public class ShowPasswordUtils implements CompoundButton.OnCheckedChangeListener {
    private EditText editText;

    public ShowPasswordUtils(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        AppUtils.setCursor(editText.getText());
    }
}
