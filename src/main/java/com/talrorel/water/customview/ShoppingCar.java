/*
 * A quantity stepper view made of two tap targets around a numeric text field. The num field is
 * shared by the click listener and the TextWatcher: clicks change num and write it into the text,
 * and each text change is parsed, clamped to max, stored back in num and reported to the
 * OnNumberListener. Only the two-argument constructor, the one used for XML inflation, inflates
 * the layout and wires the children. The listener must be set before the first text change.
 */
package com.talrorel.water.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talrorel.water.R;

public class ShoppingCar extends FrameLayout implements TextWatcher{
    private TextView left, right, middle;
    /**
     * Current quantity: 1 at start, and 0 while the field is empty.
     */
    private int num = 1;
    private Context context;
    private OnNumberListener listener;
    /**
     * Upper bound applied by onTextChanged; it stays 1 until setMax is called.
     */
    private int max=1;
    public ShoppingCar(Context context) {
        super(context);
    }

    public ShoppingCar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.shopingcar_layout,this);
        left = (TextView)findViewById(R.id.indent_ticket_add);
        right = (TextView)findViewById(R.id.indent_ticket_reduce);
        middle = (TextView)findViewById(R.id.indent_ticket_number);
        this.context = context;
        // The tags choose the direction in OnButtonClickListener: the view tagged "-" increments
        // num and the one tagged "+" decrements it.
        left.setTag("-");
        right.setTag("+");
        middle.setInputType(InputType.TYPE_CLASS_NUMBER);
        middle.setText(String.valueOf(num));
        left.setOnClickListener(new OnButtonClickListener());
        right.setOnClickListener(new OnButtonClickListener());
        // The watcher is added after the initial setText, so setup does not call the listener
        // before it is set.
        middle.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String numString = sequence.toString();
        if(numString!=null&&!numString.equals("")){
            int numInt;
            try {
                numInt= Integer.parseInt(numString);
            } catch (NumberFormatException e) {
                // More digits than an int holds: above any max, so it is clamped below.
                numInt= Integer.MAX_VALUE;
            }
            // A negative value is refused with a toast and num keeps its previous value.
            if(numInt<0){
                Toast.makeText(context,"请选择一个大于0的数字",Toast.LENGTH_SHORT).show();
            }else if(numInt>max){
                Toast.makeText(context,"请选择一个小于"+max+"的数字",Toast.LENGTH_SHORT).show();
                // Writing max re-enters this method, which stores max in num and notifies the
                // listener; the outer call then notifies again with the same value. Example: with
                // max 5, typing 12 shows the toast, the text becomes 5, and the listener receives
                // 5 twice.
                middle.setText(max+"");
            }else{
                num=numInt;
            }
        }else{
            // An empty field counts as 0 and is still reported.
            num=0;
        }
        listener.getNumber(num);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    public interface OnNumberListener{
        void getNumber(int num);
    }


    /**
     * Moves num by one in the direction given by the tag, never below 1, and writes it back. The
     * upper bound is not checked here, but the watcher clamps the written text. Example: with max
     * 3 and num 3, an increment writes 4, and the watcher resets the text to 3 and num to 3.
     */
    class OnButtonClickListener implements OnClickListener{
        @Override
        public void onClick(View v) {
            String numString = middle.getText().toString();
            if(numString!=null&&!numString.equals("")){
                if (v.getTag().equals("-")) {
                    num++;
                    if(num<1){
                        num--;
                        Toast.makeText(context,"请选择一个大于1的数字",Toast.LENGTH_SHORT).show();
                    }else{
                        middle.setText(String.valueOf(num));
                    }
                } else if (v.getTag().equals("+")) {
                    num--;
                    if(num<1){
                        num++;
                        Toast.makeText(context,"请选择一个大于1的数字",Toast.LENGTH_SHORT).show();
                    }else {
                        middle.setText(String.valueOf(num));
                    }
                }
            }else{
                // An empty field restarts at 1; the setText goes through the watcher, which stores
                // 1 and reports it.
                num=1;
                middle.setText("1");
            }
        }
    }

    public void setOnNumberListener(OnNumberListener listener){
        this.listener=listener;
    }

    public void setMax(int max){
        this.max=max;
    }

}
