/*
 * A TextWatcher that shows or hides an error view after each edit of the EditText inside a
 * TextInputLayout. In phone mode it checks the whole text with isMobileNO. Otherwise it shows the
 * error until the text reaches the minimum length.
 */
package com.talrorel.water.utils;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class CusTextWatcher implements TextWatcher {
    private TextInputLayout mTextInputLayout;
    private TextView error;
    /**
     * Minimum length: with 6, five characters show the error and six hide it.
     */
    private int nubmer;
    private boolean phone = false;

    public CusTextWatcher(TextInputLayout textInputLayout, TextView error, int number, boolean phone) {
        mTextInputLayout = textInputLayout;
        this.error = error;
        this.nubmer = number;
        this.phone = phone;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (phone) {
            // Reads the layout's EditText rather than s, so the layout must hold an EditText.
            boolean mobileNO = isMobileNO(mTextInputLayout.getEditText().getText().toString());
            if (mobileNO) {
                error.setVisibility(View.GONE);
            } else {
                error.setVisibility(View.VISIBLE);
            }
        } else {
            int len = mTextInputLayout.getEditText().getText().toString().length();
            if (len < nubmer) {
                error.setVisibility(View.VISIBLE);
            } else {
                error.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    //手机号码验证
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][7358]\\d{9}";
        // Null or empty input is rejected before matching; the pattern is the same one
        // AppUtils.judgePhone uses.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

}
