/*
 * Builds a full-width popup offering three password-recovery routes plus Cancel, using the same
 * construction and dismiss handling as GenderPopupwindowView. Each route button first reports a
 * code to the optional listener, then opens a screen through IntentUtils, then closes the popup.
 * The registered phone route reports 1 and opens ForgetPasswordActivity. The bound email route
 * reports 2 and calls startBindFind with 1. The bound phone route reports 3 and calls
 * startBindFind with 0. Cancel only closes the popup.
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
import com.talrorel.water.avtivity.ForgetPasswordActivity;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.IntentUtils;

public class LoginPopupwindowView {
	/**
	 * Optional receiver of the route code; null simply skips the report and the screen still
	 * opens.
	 */
	private GenderSelectListener genderSelectListener;

	public interface GenderSelectListener {
		void back(int way);
	}

	public void setGenderSelectListener(GenderSelectListener mOnGenderSelectListener) {
		genderSelectListener = mOnGenderSelectListener ;
	}

	private Activity context ;

	/**
	 * Shares its name with the gender popup's factory but builds the recovery menu; the popup is
	 * created before buildView so the handlers can dismiss it.
	 */
	public PopupWindow CreatGenderPopupwindow() {
		PopupWindow  popupWindow = new PopupWindow(context){
			@Override
			public void dismiss() {
				super.dismiss();
				WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes() ;
				layoutParams.alpha = 1f ;
				context.getWindow().setAttributes(layoutParams);
			}
		};
		popupWindow.setContentView(buildView(popupWindow));
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		// Fully transparent background; only the stacked buttons show.
		ColorDrawable cd = new ColorDrawable(Color.parseColor("#00ffffff"));
		popupWindow.setBackgroundDrawable(cd);
		return popupWindow ;
	}

	public LoginPopupwindowView(Activity mContext){
		context=mContext ;
	}
	private View buildView(final PopupWindow popupWindow){
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		TextView registerPhone = new TextView(context);
		TextView email = new TextView(context);
		TextView bindPhone = new TextView(context);
		TextView cancel =  new TextView(context);

		// The on-screen order is registered phone, bound phone, bound email, Cancel, which differs
		// from the declaration order. Codes are tied to each view, not to its position.
		linearLayout.addView(registerPhone);
		linearLayout.addView(bindPhone);
		linearLayout.addView(email);
		linearLayout.addView(cancel);

		// Labels read "Recover via registered phone number" and "Recover via bound phone"; the
		// email label below reads "Recover via bound email".
		registerPhone.setText("通过注册手机号找回");
		bindPhone.setText("通过已绑定手机找回");
		bindPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		registerPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		bindPhone.setGravity(Gravity.CENTER);
		registerPhone.setGravity(Gravity.CENTER);

		email.setText("通过已绑定邮箱找回");
		email.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		email.setGravity(Gravity.CENTER);

		Drawable bt = context.getResources().getDrawable(R.drawable.shape_popwind);
		registerPhone.setBackgroundDrawable(bt);
		email.setBackgroundDrawable(bt);
		bindPhone.setBackgroundDrawable(bt);
		// One params object is shared by all three route buttons: 12 dp side margins and an 11 dp
		// bottom gap. Cancel keeps the default full width.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		int dp12 = AppUtils.dip2px(context,12) ;
		int dp11 = AppUtils.dip2px(context,11) ;
		layoutParams.setMargins(dp12 ,0,dp12,dp11);

		registerPhone.setLayoutParams(layoutParams);
		registerPhone.setPadding(0,dp11,0,dp11);
		email.setLayoutParams(layoutParams);
		email.setPadding(0,dp11,0,dp11);
		bindPhone.setLayoutParams(layoutParams);
		bindPhone.setPadding(0,dp11,0,dp11);

		cancel.setText("取消");
		cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		cancel.setGravity(Gravity.CENTER);
		int color = context.getResources().getColor(R.color.white);
		cancel.setBackgroundColor(color);
		cancel.setPadding(0, dp11, 0, dp11);

		registerPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(genderSelectListener!=null){
					genderSelectListener.back(1);
				}
				IntentUtils .startActivity(context, ForgetPasswordActivity.class);
				popupWindow.dismiss();
			}
		});
		email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(genderSelectListener!=null){
					genderSelectListener.back(2);
				}
				// Passes 1 for the email route, while the bound phone route passes 0.
				IntentUtils.startBindFind(context,1);
				popupWindow.dismiss();
			}
		});
		bindPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(genderSelectListener!=null){
					genderSelectListener.back(3);
				}
				IntentUtils.startBindFind(context,0);
				popupWindow.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without reporting any code or opening a screen.
				popupWindow.dismiss();
			}
		});


		return linearLayout ;
	}



}
