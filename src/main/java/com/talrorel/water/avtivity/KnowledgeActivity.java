/*
 * Shows a pull-to-refresh list of car-knowledge articles under a banner header, and opens an
 * article's detail screen on tap. initData builds the header and banner, creates the list that
 * backs the adapter, sets pull-from-start mode and hands the list view and adapter to the base
 * class. A pull down then calls request, which refills that same list in place from the server's
 * "result" array. mCarKnowledgeBeans is shared by the adapter, request and onItemClick, so it must
 * stay the one instance created in initData.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.adapter.HomeListViewAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.CarKnowledgeBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LocalImageHolderView;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnowledgeActivity extends ListViewActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.knowledge_listview)
    PullToRefreshListView mListView;
    /**
     * Banner inside the list header, set in initData from the inflated header view.
     */
    private ConvenientBanner mBanner;
    private List<String> mStrings;
    private HomeListViewAdapter mAdapter;
    private String mEncode;

    @Override
    protected void initData() {
        titleBack.setVisibility(View.VISIBLE);
        titleText.setText("爱车知识");
        View view = LayoutInflater.from(context).inflate(R.layout.konwledge_listview_head, null);
        mBanner = (ConvenientBanner) view.findViewById(R.id.knowledge_convenientBanner);
        // setBanner must follow the findViewById above, since it configures mBanner.
        setBanner();
        ListView listView = mListView.getRefreshableView();
        // The pull-to-refresh list's own loading row and this header come before the rows, so row
        // position 2 maps to bean index 0, which is why onItemClick subtracts 2.
        listView.addHeaderView(view);

        // The adapter keeps this list, and request only clears it and adds to it, so rows loaded
        // later show through the adapter without replacing it.
        mCarKnowledgeBeans = new ArrayList<>();
        mAdapter = new HomeListViewAdapter(context, mCarKnowledgeBeans);
        mListView.setAdapter(mAdapter);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        setPullRefreshListView(mListView, mAdapter);
        setADD();
    }

    private void request() {

        HashMap<String, Object> params = new HashMap<String, Object>();

        NetWorkUtils.requestPHP(context, params, "http://www.carwash.example/new/water/index.php/Home/Article/getLoveCarAll", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                // On failure the list is not cleared, so rows from the previous load stay while
                // the error text goes to onrequestDone.
                onrequestDone(NetWorkUtils.getErrString(id));
            }

            @Override
            public void onWarn(String msg) {
                onrequestDone(msg);
            }

            @Override
            public void onResponse(JSONObject result) {
                JSONArray jsonArray = result.optJSONArray("result");
                // Cleared before the null check, so a response without a "result" array leaves the
                // list empty rather than showing old rows.
                mCarKnowledgeBeans.clear();
                if (jsonArray==null){
                    onrequestDone();
                }else {
                    List<CarKnowledgeBean> beanList = JSONUtils.getBeanList(jsonArray, CarKnowledgeBean.class);
                    mCarKnowledgeBeans.addAll(beanList);
                    onrequestDone();
                }

            }
        });
    }

    @Override
    protected void setListener() {
        titleBack.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_knowledge;
    }

    //  初始化幻灯组件
    @SuppressWarnings("unchecked")
    private void setBanner() {
        List<String> networkImages = new ArrayList<>();
        networkImages.add("drawable://" + R.mipmap.default_banner);
        networkImages.add("drawable://" + R.mipmap.default_banner);
        networkImages.add("drawable://" + R.mipmap.default_banner);

        mStrings = new ArrayList<>();
        mStrings.add("第一条adsadsadsadsadsadsadsadsad");
        mStrings.add("第二条adsadsadsadsadsadsadsadsad");
        mStrings.add("第三条adsadsadsadsadsadsadsadsad");

        CBViewHolderCreator<LocalImageHolderView> holder = new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                // Called by the banner to make its page holders; each one is built over the shared
                // mStrings list.
                return new LocalImageHolderView(mStrings, 2);
            }
        };
        // Three pages, each the same drawable resource URI, with a two-image page indicator
        // aligned to the right.
        mBanner.setPages(holder, networkImages)
                .setPageIndicator(new int[]{R.mipmap.ic_page_false, R.mipmap.ic_page_true})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Pages advance automatically every 6000 ms.
        mBanner.startTurning(6000);
        mBanner.setCanLoop(true);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, NewsKnowledgeDetailActivity.class);
        intent.putExtra("title", "爱车知识");
        // Passes the tapped article's love_car_id along with a fixed title and type 1 for the
        // detail screen.
        intent.putExtra("love_car_id", mCarKnowledgeBeans.get(position-2).getLove_car_id());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The base handler runs first, then page returns to 1 before the reload.
        super.onPullDownToRefresh(refreshView);
        page = 1;
        request();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    /**
     * Field initializers run at construction, before initData, so this null is replaced by the
     * list created there and is never seen once initData has run.
     */
    private List<CarKnowledgeBean> mCarKnowledgeBeans = null;
    private int page = 1;
}
