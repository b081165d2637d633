/*
 * Shows the rating screen for one order and sends the rating to the server. initData reads the
 * order fields from the Intent and fills the header labels. The rating bar listeners copy each
 * rating into an integer field. Submitting checks a one-shot guard, posts the comment and both
 * scores, and after success sends a second request that sets the reservation status to 5. The
 * screen closes however that second request ends.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talrorel.water.R;
import com.talrorel.water.avtivity.base.BaseActivity;
import com.talrorel.water.utils.CharacterUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 评价
 */
public class AppraiseActivity extends BaseActivity {
    /**
     * These ids come from the Intent in initData and are sent unchanged in both requests. If an
     * extra is missing, the map gets null.
     */
    private String mUser_id, mOrder_id, mReserve_info_id;
    private int comment_type = 1; //套餐类型
    /**
     * Both scores start at 0, so a bar the user never touched is sent as 0.
     */
    private int clearStar = 0, serviceStar = 0;
    /**
     * A value of 1 allows a submit. submitRequest sets it to 2 while a request is pending or after
     * it succeeds. An error or warning sets it back to 1 so the user can retry.
     */
    private int appraiseNumber = 1;

    //    评论页面
    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.order_number)
    TextView mOrderNumber;
    @Bind(R.id.clear_status)
    TextView mClearStatus;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.product_price)
    TextView mProductPrice;
    @Bind(R.id.img)
    ImageView mImg;
    @Bind(R.id.comment_content)
    EditText mCommentContent;
    @Bind(R.id.clear_ratingbar)
    RatingBar mClearRatingbar;
    @Bind(R.id.service_ratingbar)
    RatingBar mServiceRatingbar;

    @Override
    protected void initData() {
        //设置标题
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setText("评价");
        //获取数据
        Intent intent = getIntent();
        // With no Intent, only the toast shows. The ids stay null and comment_type stays 1.
        if (intent == null) {
            ToastUtils.setToastMsg(context, "获取数据失败");
        } else {
            String order_number = intent.getStringExtra("order_number");
            mUser_id = intent.getStringExtra("user_id");
            mOrder_id = intent.getStringExtra("order_id");
            mReserve_info_id = intent.getStringExtra("reserve_info_id");

            String package_count_type = intent.getStringExtra("package_count_type");
            // Integer.valueOf throws NumberFormatException if the "package_type" extra is missing
            // or not a number, because initData does not catch it.
            int package_type = Integer.valueOf(intent.getStringExtra("package_type"));
            comment_type = package_type;
            String true_money = intent.getStringExtra("true_money");

            mOrderNumber.setText("订单号：" + order_number);
            // Types 1 to 5 each pick a label prefix. Any other value leaves the product name view
            // unchanged, but comment_type still gets that value.
            switch (package_type) {
                case 1:
                    mProductName.setText("套餐：" + package_count_type);
                    break;
                case 2:
                    mProductName.setText("单次：" + package_count_type);
                    break;
                case 3:
                    mProductName.setText("美容：" + package_count_type);
                    break;
                case 4:
                    mProductName.setText("次卡：" + package_count_type);
                    break;
                case 5:
                    mProductName.setText("每天洗：" + package_count_type);
                    break;
            }
            // Passes the amount text, the colour string "#FF001F" and the number 10 to
            // CharacterUtils, and shows the result in the price view.
            mProductPrice.setText(CharacterUtils.getChangeColorAndSize(true_money, "#FF001F", 10));
        }
    }

    @Override
    protected void setListener() {
        mClearRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops the fraction, so a rating of 3.5 is stored as 3.
                clearStar = (int) rating;
            }
        });

        mServiceRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                serviceStar = (int) rating;
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appraise;
    }


    @OnClick({R.id.title_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.submit:
                // This guard blocks a second submit while a request is pending or after one has
                // succeeded. In those cases only a warning toast appears.
                if (appraiseNumber == 1) {
                    submitRequest();
                } else {
                    ToastUtils.setToastMsg(context, "请不要重复评价！");
                }
                break;
        }
    }

    private void submitRequest() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", mUser_id);
        map.put("order_id", mOrder_id);
        map.put("reserve_info_id", mReserve_info_id);
        map.put("comment_type", comment_type);
        String comment_content = mCommentContent.getText().toString();
        // An empty comment stops here before the guard changes, so the user can fix the text and
        // submit again.
        if (TextUtils.isEmpty(comment_content)) {
            toast("评论不能为空");
        } else {
            // The scores are read at submit time. Changing a rating bar after submitting does not
            // affect a request that is already sent.
            map.put("comment_content", comment_content);
            map.put("clear_score", clearStar);
            map.put("service_score", serviceStar);
            // 只允许提交一次评价
            appraiseNumber = 2;

            // Each callback below dismisses the wait dialog before doing anything else.
            showWaitDialog();
            NetWorkUtils.requestPHP(context, map, "http://www.water-service.example/new/water/index.php/Home/Comment/AddCommentInfo", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                @Override
                public void onError(int erroCode) {
                    dismissWaitDialog();
                    // Resetting the guard on error or warning lets the user submit again.
                    appraiseNumber = 1;
                    NetWorkUtils.cacheMiss(context, erroCode);
                }

                @Override
                public void onWarn(String warnMsg) {
                    dismissWaitDialog();
                    appraiseNumber = 1;
                    ToastUtils.setToastMsg(context, warnMsg);
                }

                @Override
                public void onResponse(JSONObject response) {
                    dismissWaitDialog();
                    String msg = response.optString("msg");
                    ToastUtils.setToastMsg(context, msg);
                    // On success the guard stays at 2. The status request is chained here, so it
                    // only runs after a successful comment post.
                    xiugaiStu();
                }
            });
        }
    }

    /*修改状态*/
    private void xiugaiStu() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reserve_info_id", mReserve_info_id);
        // Status 5 is the value this screen writes for the reservation after a rating, using the
        // mReserve_info_id read in initData.
        map.put("reserve_status", 5);
        NetWorkUtils.requestPHP(this, map, "http://www.water-service.example/new/water/index.php/Home/ReserveInfo/ChangeReserveStatus", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int erroCode) {
                // The screen closes whether the status change fails, warns or succeeds, and the
                // result is not shown to the user.
                finish();
            }

            @Override
            public void onWarn(String warnMsg) {
                finish();
            }

            @Override
            public void onResponse(JSONObject response) {
                finish();
            }
        });
    }
}
