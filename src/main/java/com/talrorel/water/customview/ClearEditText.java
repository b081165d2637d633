/*
 * EditText subclass with only the layout-inflation constructor and no behaviour of its own.
 */
package com.talrorel.water.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
