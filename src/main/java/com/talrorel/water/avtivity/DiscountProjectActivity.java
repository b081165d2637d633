/*
 * Shows the discount activities that apply to a package order and returns the one the user taps to
 * the calling screen. initData reads the order from the launching Intent (a JSON string under
 * DATA, plus a quantity and an address id) and wires an empty list to a pull-to-refresh view. Each
 * pull-down runs getActivitys, which posts the order details and replaces the list with the
 * server's result. A tap packs the chosen activity's id, condition id and name into the result
 * Intent with RESULT_OK and closes the screen.
 */
package com.talrorel.water.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.DiscountListViewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.ActivityEntity;
import com.talrorel.water.model.returnbean.ShopingDetailsBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DiscountProjectActivity extends ListViewActivity implements View.OnClickListener {

	public static final String DATA = "data";
	@Bind(R.id.title_back)
	TextView titleBack;
	@Bind(R.id.title_text)
	TextView titleText;

	@Bind(R.id.discount_listview)
	PullToRefreshListView mListView;

	private DiscountListViewAdapter adapter;
	private List<ActivityEntity> activitys;
	private ShopingDetailsBean shopingDetailsBean;
	/**
	 * Package quantity from the "num" extra; 0 when the extra is absent.
	 */
	private int num;
	private String adressid;


	@Override
	protected void initData() {
		titleBack.setVisibility(View.VISIBLE);
		titleText.setText("优惠项目");
		Intent intent = getIntent();
		String stringExtra = intent.getStringExtra(DATA);
		num = intent.getIntExtra("num", 0);
		adressid = intent.getStringExtra("adressid");
		System.out.println("stringExtra"+stringExtra);
		shopingDetailsBean = new Gson().fromJson(stringExtra,ShopingDetailsBean.class);
		activitys = new ArrayList<>();
		adapter = new DiscountListViewAdapter(context, activitys);
		// PULL_FROM_START allows only the pull-down gesture, so onPullDownToRefresh is how this
		// screen requests its list.
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		setPullRefreshListView(mListView, adapter);
		setADD();
	}

	/**
	 * Builds the request from the first result entry only, so getResult() must hold at least one
	 * entry.
	 */
	private void getActivitys(ShopingDetailsBean shopingDetailsBean, int num,String adressid) {
		ShopingDetailsBean.ResultEntity resultEntity = shopingDetailsBean.getResult().get(0);
		List<ActivityEntity> activity = resultEntity.getActivity();
		HashMap<String,Object> params = new HashMap<>();
		String replace = "";
		if (activity!=null){
			int size =activity.size();
			List<String> list = new ArrayList<String>();
			for (int i=0;i<size;i++){
				list.add(activity.get(i).getActivity_id());
			}
			// comma-separated ids without the list brackets
			replace = list.toString().replace("[","").replace("]","");
		}
		System.out.println("replace"+replace);
		// For ids "3" and "7", list.toString() gives "[3, 7]" and stripping the brackets leaves
		// "3, 7", spaces included; a null activity list sends an empty string.
		params.put("activity_ids",replace);
		params.put("package_ids",resultEntity.getPckage_info().getPackage_id());
		// The total price is quantity times unit price, turned into a string by concatenation: num
		// 2 with a price of 15 sends 30.
		params.put("package_totalprice",""+num*resultEntity.getPckage_info().getPackage_price());
		params.put("community_info_id",adressid);
		String create_time = WaterApplication.getThis().getUserInfo().getCreate_time();
		System.out.println("create_time"+create_time);
		params.put("created_time",create_time);
		params.put("package_num",""+num);
		NetWorkUtils.requestPHP(this, params, "http://www.water-api.example/new/water/index.php/Home/Package/getActivity", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
			@Override
			public void onError(int id) {
				onrequestDone(NetWorkUtils.getErrString(id));
			}

			@Override
			public void onWarn(String msg) {
				onrequestDone(msg);
			}

			@Override
			public void onResponse(JSONObject json) {
				try {
					// Clearing before adding makes each refresh replace the list instead of
					// appending; a parse failure after the clear ends the refresh with a message.
					activitys.clear();
					activitys.addAll(JSONUtils.getBeanList(json.getJSONArray("result"), ActivityEntity.class));
					onrequestDone();
				} catch (Exception e) {
					onrequestDone("数据错误");
				}
			}
		});
	}

	@Override
	protected void setListener() {
		titleBack.setOnClickListener(this);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_discount_project;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_back:
				finish();
				break;
		}
	}

	@Override
	protected boolean isShare() {
		return false;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		super.onPullDownToRefresh(refreshView);
		getActivitys(shopingDetailsBean,num,adressid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position is lowered by one before indexing activitys, so the first data row maps to
		// index 0; this relies on one row sitting above the data in the list view.
		intent.putExtra("id",activitys.get(position-1).getActivity_id());
		intent.putExtra("ids",activitys.get(position-1).getActivity_condition_id());
		intent.putExtra("name",activitys.get(position-1).getActivity_name());
		// The caller receives RESULT_OK with these three extras; leaving by the back button
		// finishes without setting a result, which the caller sees as RESULT_CANCELED.
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
}
