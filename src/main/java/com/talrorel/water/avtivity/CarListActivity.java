/*
 * Shows car brands in a pull-to-refresh list with a side letter bar, then lets the user pick a
 * model of a chosen brand and returns it to the caller. initData hands the data list to the
 * adapter and the list view. Each pull from the top reloads the brands through getCarList, which
 * refills data and hooks the letter bar so it jumps to matching entries. Tapping a brand opens a
 * dialog that loads that brand's models, and tapping a model sets it as the activity result under
 * the extra car and finishes.
 */
package com.talrorel.water.avtivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.adapter.CarListAdapter;
import com.talrorel.water.adapter.CarTypeAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.customview.NavView;
import com.talrorel.water.model.returnbean.CarListBean;
import com.talrorel.water.model.returnbean.CarTypeListBean;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ScreenControl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarListActivity extends ListViewActivity {

	@Bind(R.id.title_back)
	TextView titleBack;
	@Bind(R.id.title_text)
	TextView titleText;
	@Bind(R.id.listview)
	PullToRefreshListView listview;
	@Bind(R.id.navigation)
	NavView navigation;
	private CarTypeAdapter carTypeAdapter;
	/**
	 * This list object is the one passed to CarTypeAdapter. getCarList clears and refills it in
	 * place and never assigns a new list.
	 */
	private List<CarTypeListBean.ResultEntity> data;
	private String[] navigationStr = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };

	@Override
	protected void initData() {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("选择车型");
		data = new ArrayList<CarTypeListBean.ResultEntity>();
		carTypeAdapter = new CarTypeAdapter(this, data);
		// Only pulling from the top is enabled, and that pull is what triggers loading in
		// onPullDownToRefresh.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		setPullRefreshListView(listview, carTypeAdapter);
		setADD();
	}

	private void  getCarList(){
		HashMap<String, Object> params = new HashMap<String, Object>();

		// The id sent is always the fixed string 1.
		params.put("id", "1");

		NetWorkUtils.request(this, params, "http://api.water.example/new/water/index.php/Home/ServerAddress/getCarBrand",
				CarTypeListBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<CarTypeListBean>() {

					@Override
					public void onError(int id) {
						// Errors and warnings both end the refresh through onrequestDone with a
						// message, while success uses the no-argument form.
						onrequestDone(NetWorkUtils.getErrString(id));
					}

					@Override
					public void onWarn(String result) {
						onrequestDone(result);
					}

					@Override
					public void onResponse(CarTypeListBean bean) {
						data.clear();
						data.addAll(bean.getResult());
						navigation.setTextView(new TextView(CarListActivity.this));
						navigation.setListener(new NavView.onTouchCharacterListener() {
							
							@Override
							public void touchCharacterListener(String characters) {
								// Scans every entry, and for each one marked shown whose brand
								// initial equals the touched letter, selects row i+1. When several
								// entries match, the last match's row is the one left selected.
								// For example, touching B when the first shown B entry sits at
								// index 4 selects row 5.
								for (int i = 0; i < data.size(); i++) {
									CarTypeListBean.ResultEntity resultEntity = data.get(i);
									if (resultEntity.isShow()) {
										if (resultEntity.getCar_brand_initial().equals(characters)) {
											listview.getRefreshableView().setSelection(i+1);
										}
									}
								}
							}
						});
						onrequestDone();
					}
				});

	}

	@Override
	protected void setListener() {
		titleBack.setVisibility(View.VISIBLE);
		titleBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_car_listview;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		super.onPullDownToRefresh(refreshView);
		getCarList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions run one ahead of data indexes here, so position 1 maps to data.get(0).
		showCarDialog(data.get(position - 1));
	}

	private void showCarDialog(CarTypeListBean.ResultEntity bean) {
		// The dialog is built first but shown only once the model request succeeds; on error or
		// warning it is never shown.
		final Dialog dialog = new Dialog(this, R.style.selectorDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final ListView listView = new ListView(this);
		listView.setBackgroundResource(R.color.white);
		final List<CarListBean.ResultEntity> result = new ArrayList<CarListBean.ResultEntity>();
		final CarListAdapter adapter = new CarListAdapter(this, result);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				dialog.dismiss();
				Intent intent = new Intent();
				// The plain ListView in the dialog has no offset, so position indexes result
				// directly. The caller receives the chosen model with RESULT_OK under the key car.
				intent.putExtra("car", result.get(position));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		dialog.setContentView(listView);
		ScreenControl screenControl = new ScreenControl(this);
		Window window = dialog.getWindow();
		// The dialog is 70% of the screen width and as tall as the brand list, anchored
		// bottom-right. On a 1080 px wide screen the width is (int)(1080*0.7) = 756.
		window.setLayout((int) (screenControl.getScreenWide()*0.7), listview.getHeight());
		window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		HashMap<String, Object> params = new HashMap<String, Object>();

		params.put("car_brand_id", bean.getCar_brand_id());

		showWaitDialog();
		
		NetWorkUtils.request(this, params,
				"http://api.water.example/new/water/index.php/Home/ServerAddress/getCarBrandModel", CarListBean.class,
				new NetWorkUtils.NetWorkUtilsCallback<CarListBean>() {

					@Override
					public void onError(int id) {
						dismissWaitDialog();
						NetWorkUtils.cacheMiss(CarListActivity.this, id);
					}

					@Override
					public void onWarn(String result) {
						dismissWaitDialog();
						Toast.makeText(CarListActivity.this, result,
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(CarListBean bean) {
						dismissWaitDialog();
						// result is the list given to CarListAdapter, so adding to it and
						// notifying fills the dialog before it is shown.
						result.addAll(bean.getResult());
						adapter.notifyDataSetChanged();
						dialog.show();
					}
				});
	}
}
