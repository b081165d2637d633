/*
 * Vertical A–Z index bar. It draws the 26 letters in equal rows and maps a touch's Y position to a
 * letter. It highlights that letter, shows it in an optional TextView and reports it to an
 * optional listener. Lifting the finger clears the highlight and hides the TextView.
 */
package com.talrorel.water.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class NavView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textView;
    private onTouchCharacterListener listener;
    /**
     * Index of the highlighted letter, or -1 when none is touched.
     */
    private int current = -1;

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setListener(onTouchCharacterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 520 gives 20 px rows, so "D" (index 3) is centred at y = 70;
        // subtracting half of ascent plus descent centres the glyph on that line.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == current ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y = 130 on a 520 px view gives 6.5, which truncates to 6, "G".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Indices outside 0–25 are ignored, but the event is still consumed; the listener
                // fires only when the letter changes, not on every move.
                if (index >= 0 && index < LETTERS.length && index != current) {
                    current = index;
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.touchCharacterListener(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            // Up, cancel and any other action end the selection.
            default:
                current = -1;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
    }

    public interface onTouchCharacterListener {
        void touchCharacterListener(String characters);
    }
}
