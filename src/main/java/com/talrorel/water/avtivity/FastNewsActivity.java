/*
 * Lists news bulletins fetched from the server in a pull-to-refresh list and opens a tapped
 * bulletin in NewsKnowledgeDetailActivity. bindAdapter creates the shared list and its adapter,
 * and each pull-down calls request. The response callback refills that same list before
 * onrequestDone ends the refresh.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.adapter.FastNewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.FastNewsBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快报
 */
public class FastNewsActivity extends ListViewActivity implements View.OnClickListener {

	@Bind(R.id.title_text)
	TextView		titleText;
	@Bind(R.id.title_back)
	TextView		titleBack;
	@Bind(R.id.news_listview)
	PullToRefreshListView mListView;

	/**
	 * Shared by the adapter and the click handler, so rows and taps read the same entries; it is
	 * created in bindAdapter and refilled in place rather than replaced.
	 */
	private List<FastNewsBean>	mFastNewsBeans;
	private FastNewAdapter		mAdapter;

	@Override
	protected void initData() {
		titleText.setText("蓝溪快报");
		titleBack.setVisibility(View.VISIBLE);
	}

	private void request() {
		HashMap<String, Object> params = new HashMap<>();
		NetWorkUtils.requestPHP(context, params, "http://www.water-api.example/new/water/index.php/Home/Article/getBulletinAll", new NetWorkUtils
				.
				NetWorkUtilsCallbackPHP() {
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
				// optJSONArray yields null when "result" is missing or not an array; because the
				// list is cleared first, such a reply leaves the screen empty rather than showing
				// stale items.
				JSONArray jsonArray = json.optJSONArray("result");
				mFastNewsBeans.clear();
				if (jsonArray == null) {
					onrequestDone();
				} else {
					List<FastNewsBean> beanList = JSONUtils.getBeanList(jsonArray, FastNewsBean
							.class);
					mFastNewsBeans.addAll(beanList);
					onrequestDone();
				}
			}
		});
	}

	@Override
	protected void bindAdapter() {
		mFastNewsBeans = new ArrayList<>();
		mAdapter = new FastNewAdapter(context, mFastNewsBeans);
		mListView.setAdapter(mAdapter);
		// BOTH enables pulling from either end; only the pull-down handler is overridden here to
		// reload.
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		setPullRefreshListView(mListView, mAdapter);
		setADD();
	}

	@Override
	protected void setListener() {
		titleBack.setOnClickListener(this);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_fast_news;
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, NewsKnowledgeDetailActivity.class);
		// Subtracting one maps the tapped row to the list index, assuming one row sits above the
		// data; the detail screen receives the bulletin id, a fixed title and type 2.
		intent.putExtra("bulletin_id", mFastNewsBeans.get(position - 1).getBulletin_id());
		intent.putExtra("title", "快报详情");
		intent.putExtra("type", 2);
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		super.onPullDownToRefresh(refreshView);
		request();
	}

	@Override
	protected boolean isShare() {
		return true;
	}
}
