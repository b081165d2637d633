/*
 * Shows the user's service records as a paged pull-to-refresh list. Pulling down resets page to 1
 * and reloads, and pulling up requests the next page of ten. Each response flattens nested order,
 * address and cleaning data into ServiceRecordBean rows added to the list the adapter shows. The
 * page field is the state shared by both pull directions and the response handler.
 */
package com.talrorel.water.avtivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.ServiceRecordAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.ServiceRecordBean;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务记录页面
 */
public class ServiceRecordActivity extends ListViewActivity {

    @Bind(R.id.title_back)
    TextView mTitleBack;
    @Bind(R.id.title_text)
    TextView mTitleText;
    @Bind(R.id.service_record)
    PullToRefreshListView mServiceRecord;

    private List<ServiceRecordBean> records;
    private ServiceRecordAdapter adapter;

    /**
     * Next page to request; it starts at 1 and advances only after a response that returned at
     * least one record.
     */
    private int page = 1;

    @Override
    protected void initData() {
        mTitleBack.setVisibility(View.VISIBLE);
        mTitleText.setText("服务记录");
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void bindAdapter() {
        records = new ArrayList<>();
        getLayoutInflater().inflate(R.layout.head_servicerecord_listview, null);
        adapter = new ServiceRecordAdapter(context, records);
        // Lets the list be pulled up as well as down, and the pull-up gesture is what triggers
        // onPullUpToRefresh for the next page.
        mServiceRecord.setMode(PullToRefreshBase.Mode.BOTH);
        mServiceRecord.getRefreshableView().setDividerHeight(0);
        setPullRefreshListView(mServiceRecord, adapter);
        setADD();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_record;
    }


    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Resetting page before the request makes the response handler clear the old rows instead
        // of appending to them.
        page=1;
        getServiceRecordData();
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        // Requests page as the last non-empty response left it. After a first load of page 1 this
        // asks for page 2, and after an empty page it asks for that same page again.
        getServiceRecordData();
    }

    //网络请求获取服务记录
    private void getServiceRecordData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page", page);
        params.put("limit", 10);
        NetWorkUtils.requestPHP(this, params, "http://api.service.example/new/water/index.php/Home/ReserveInfo/StaffClearedList",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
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
                        // Only the first page replaces the list; later pages are appended after
                        // the rows already shown.
                        if (page==1){
                            records.clear();
                        }
                        try {
                            JSONArray result = json.optJSONArray("result");
                            if (result == null || result.length() < 1) {
                                // Returning from inside try still runs the finally block, so
                                // onrequestDone is called and page stays unchanged.
                                return;
                            }
                            page++;
                            int length = result.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject o = result.getJSONObject(i);
                                //时间
                                long time = o.getJSONArray("clear_detail_info").getJSONObject(0).optLong("created_time");
                                String title = o.getJSONObject("order_info").getJSONObject("package_info").optString("package_name");
                                String carNum = o.getJSONObject("server_address_info").getJSONObject("car_info").optString("car_info_plate");
                                String serviceItem = o.getJSONObject("order_info").getJSONArray("order_count_info").getJSONObject(0).getJSONArray("package_count_type").getJSONObject(0).optString("package_count_type");

                                ServiceRecordBean record = new ServiceRecordBean();
                                record.setTime(time);
                                record.setTitle(title);
                                record.setCarnum(carNum);
                                record.setFuwuxiang(serviceItem);
                                records.add(record);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            onrequestDone();

                        }


                    }
                });
    }


}
