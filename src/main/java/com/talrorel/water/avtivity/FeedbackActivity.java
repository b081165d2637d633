/*
 * Collects a feedback message and contact details and posts them to the server. The submit button
 * reads the three text boxes at click time and calls submit. A reply with the server's message is
 * shown as a toast and closes the screen, while an error or warning only shows a toast and keeps
 * the user's input for another try.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.model.returnbean.BaseReturnBean;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.HashMap;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.title_back)
	TextView	titleBack;
	@Bind(R.id.title_text)
	TextView	titleText;
	@Bind(R.id.feedback_txt)
	EditText	feedbackTxt;
	@Bind(R.id.feedback_phone)
	EditText	feedbackPhone;
	@Bind(R.id.feedback_mail)
	EditText	feedbackMail;
	@Bind(R.id.feedback_submit)
	TextView	feedbackSubmit;

	@Override
	protected void initData() {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("意见反馈");
		titleBack.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setListener() {
		feedbackSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Text is read when the button is pressed, so empty boxes are sent as empty
				// strings without any local check.
				submit(feedbackTxt.getText().toString(), feedbackPhone.getText().toString(),
						feedbackMail.getText().toString());
			}
		});
		titleBack.setOnClickListener(this);
	}

	private void submit(String content, String tel, String email) {
		HashMap<String, Object> params = new HashMap<>();
		params.put("content", content);
		// Sends the user id from the application's stored user info alongside the text.
		params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
		params.put("tel", tel);
		NetWorkUtils.request(this, params, "https://www.water-api.example/new/water/index.php/Admin/Feedback/AddFeedback", BaseReturnBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<BaseReturnBean>() {
					@Override
					public void onError(int id) {
						Toast.makeText(FeedbackActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onWarn(String msg) {
						Toast.makeText(FeedbackActivity.this, msg, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(BaseReturnBean baseReturnBean) {
						Toast.makeText(FeedbackActivity.this, baseReturnBean.getMsg(), Toast
								.LENGTH_SHORT).show();
						finish();
					}
				});
	}


	@Override
	protected int getLayoutID() {
		return R.layout.activity_feedbacka;
	}

	@Override
	public void onClick(View v) {
		// Only titleBack is registered with this listener, so any click reaching it closes the
		// screen.
		finish();
	}

	@Override
	protected boolean isShare() {
		return true;
	}
}
