// Stand-in for design-library TextInputLayout: a LinearLayout that finds its EditText.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Also finds an EditText nested inside child groups, depth first, whereas the design library
     * takes only an EditText added as a direct child.
     */
    public EditText getEditText() {
        return find(this);
    }

    private static EditText find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof EditText) {
                return (EditText) v;
            }
            if (v instanceof ViewGroup) {
                EditText e = find((ViewGroup) v);
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
