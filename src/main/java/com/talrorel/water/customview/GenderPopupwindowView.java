/*
 * Builds a full-width popup with three stacked text buttons labelled Mr. (先生), Ms. (女士) and
 * Cancel. buildView receives the popup so that each button's handler can close it. Mr. reports 1
 * and Ms. reports 2 to the GenderSelectListener, if one is set, before closing, while Cancel only
 * closes. The listener is read at click time, so it can be set at any point before a tap.
 * Dismissing always restores the activity window's alpha to 1.
 */
package com.talrorel.water.customview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.utils.AppUtils;

public class GenderPopupwindowView {
	/**
	 * Null until setGenderSelectListener is called; the taps check for null before using it.
	 */
	private GenderSelectListener genderSelectListener;

	public interface GenderSelectListener {
		void back(int gender);
	}

	public void setGenderSelectListener(GenderSelectListener mOnGenderSelectListener) {
		genderSelectListener = mOnGenderSelectListener ;
	}

	/**
	 * Assigned only by the constructor and used for views, resources and window attributes.
	 */
	private Activity context ;

	public PopupWindow CreatGenderPopupwindow() {
		// Every close path resets the activity window's opacity to full.
		PopupWindow  popupWindow = new PopupWindow(context){
			@Override
			public void dismiss() {
				super.dismiss();
				WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes() ;
				layoutParams.alpha = 1f ;
				context.getWindow().setAttributes(layoutParams);
			}
		};
		// The popup is created first because buildView's handlers need a reference to it.
		popupWindow.setContentView(buildView(popupWindow));
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// Fully transparent background, so only the buttons are visible.
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#00ffffff"));
		popupWindow.setBackgroundDrawable(cd);
		return popupWindow ;
	}
	public GenderPopupwindowView(Activity mContext){
		context=mContext ;
	}
	private View buildView(final PopupWindow popupWindow){
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		TextView man = new TextView(context);
		TextView woman = new TextView(context);
		TextView cancel =  new TextView(context);

		// Insertion order sets the on-screen order, top to bottom: Mr., Ms., Cancel.
		linearLayout.addView(man);
		linearLayout.addView(woman);
		linearLayout.addView(cancel);

		man.setText("先生");
		man.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		man.setGravity(Gravity.CENTER);

		woman.setText("女士");
		woman.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		woman.setGravity(Gravity.CENTER);

		// Both choice buttons use the shape_popwind background, while Cancel gets plain white
		// below.
		Drawable bt = context.getResources().getDrawable(R.drawable.shape_popwind);
		man.setBackgroundDrawable(bt);
		woman.setBackgroundDrawable(bt);
		// One params object is shared by Mr. and Ms., giving 12 dp side margins and an 11 dp
		// bottom margin that separates them. Cancel keeps the vertical LinearLayout default of
		// full width and wrapped height.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		int dp12 = AppUtils.dip2px(context,12) ;
		int dp11 = AppUtils.dip2px(context,11) ;
		layoutParams.setMargins(dp12 ,0,dp12,dp11);

		man.setLayoutParams(layoutParams);
		man.setPadding(0,dp11,0,dp11);
		woman.setLayoutParams(layoutParams);
		woman.setPadding(0,dp11,0,dp11);

		cancel.setText("取消");
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		cancel.setGravity(Gravity.CENTER);
		int color = context.getResources().getColor(R.color.white);
		cancel.setBackgroundColor(color);
		cancel.setPadding(0, dp11, 0, dp11);

		man.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(genderSelectListener!=null){
					// Code 1 stands for the Mr. choice.
					genderSelectListener.back(1);
				}
				popupWindow.dismiss();
			}
		});
		woman.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(genderSelectListener!=null){
					// Code 2 stands for the Ms. choice.
					genderSelectListener.back(2);
				}
				popupWindow.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without calling the listener.
				popupWindow.dismiss();
			}
		});


		return linearLayout ;
	}



}
