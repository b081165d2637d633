/*
 * Shows the user's reserved appointments in a pull-to-refresh list, loading pages of 10 from the
 * ReservedList endpoint and dropping entries whose end time has passed. The adapter's callbacks
 * let a row be cancelled or moved. A move first fetches the allowed times, shows them in a
 * calendar popup and posts the picked time to UpdateReserveInfo. Cancel and update both finish by
 * ending any running refresh and starting a new one. The page field is shared state: pull-down
 * resets it and each successful load advances it.
 */
package com.talrorel.water.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velmerex.watercalendarlibrary.CalendarBean;
import com.velmerex.watercalendarlibrary.CalendarView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.NotOrderListViewAdapter;
import com.talrorel.water.customview.CalendarPopupwindowView;
import com.talrorel.water.model.returnbean.AlreadyOrderBean;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.LogUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlreadyOrderFragment extends ListViewFragment {

    /**
     * Both views are filled in by the generated ViewBinder.
     */
    @Bind(R.id.listview)
    PullToRefreshListView mListView;
    @Bind(R.id.parentView)
    LinearLayout mParentView;

    private NotOrderListViewAdapter mAdapter;
    private List<AlreadyOrderBean> mOrderBeanList;
    /**
     * Next page number to request.
     */
    private int page = 1;

    private PopupWindow mPopupWindow;
    /**
     * Set true once any list request starts; refresh() does nothing before that.
     */
    private boolean loading;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindAdapter() {
        // The adapter shares this list, and request changes it in place.
        mOrderBeanList = new ArrayList<>();
        mAdapter = new NotOrderListViewAdapter(mContext, mOrderBeanList, new NotOrderListViewAdapter.ChangeBack() {
            @Override
            public void cancel(String orderid, String reserve_status, String reserve_info_id, String order_count_id) {
                // Sends the reservation, count and order ids; reserve_status is not sent.
                HashMap<String, Object> params = new HashMap<>();
                params.put("reserve_info_id", reserve_info_id);
                params.put("order_count_id", order_count_id);
                params.put("order_id",orderid);
                showWaitDialog();
                NetWorkUtils.requestPHP(mContext, params
                        , "http://www.server.example/new/water/index.php/Home/ReserveInfo/CancelReserve"
                        , new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        NetWorkUtils.cacheMiss(mContext, id);
                    }

                    @Override
                    public void onWarn(String msg) {
                        dismissWaitDialog();
                        ToastUtils.setToastMsg(mContext, msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        dismissWaitDialog();
                        String msg= t.optString("msg");
                        ToastUtils.setToastMsg(mContext, msg);
                        // Ending any current refresh before calling setRefreshing(true) starts a
                        // new refresh, so the list reloads with the cancellation applied.
                        mListView.onRefreshComplete();
                        mListView.setRefreshing(true);
                    }
                });
            }

            @Override
            public void change(String server_address_id, String order_id, String package_count_type_id, final String reserve_info_id, final CalendarBean endtime) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("server_address_id", server_address_id);
                params.put("order_id", order_id);
                params.put("package_count_type_id", package_count_type_id);
                showWaitDialog();
                NetWorkUtils.requestPHP(mContext, params,
                        "http://www.server.example/new/water/index.php/Home/ReserveInfo/ReturnReserveTimeInfo"
                        , new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        Toast.makeText(getNotErrorActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onWarn(String msg) {
                        Toast.makeText(getNotErrorActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        dismissWaitDialog();
                        // Each entry's reserve_time is in seconds; multiplying by 1000 gives the
                        // milliseconds CalendarBean receives, so 86400 becomes 86400000.
                        JSONArray resule = t.optJSONArray("result");
                        ArrayList<CalendarBean> calendarBeen = new ArrayList<CalendarBean>();
                        if (resule == null) {
                            Toast.makeText(getNotErrorActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        } else {
                            for (int i = 0; i < resule.length(); i++) {
                                JSONObject jsonObject;
                                try {
                                    jsonObject = resule.getJSONObject(i);
                                    long reserve_time = jsonObject.optLong("reserve_time");
                                    calendarBeen.add(new CalendarBean(reserve_time * 1000));
                                } catch (JSONException e) {
                                    // An entry that cannot be read as an object is logged and
                                    // skipped, and the remaining entries are still added.
                                    e.printStackTrace();
                                }
                            }
                            LogUtils.to("TAG", "AlreadyOrderFragment", "change", "弹出");
                            // The calendar popup receives the offered times and the row's endtime;
                            // its callbacks either post the chosen time or close it.
                            final CalendarPopupwindowView calendarPopupwindowView = new CalendarPopupwindowView((Activity) mContext);
                            mPopupWindow = calendarPopupwindowView.CreatCalendarPopupwindow(1, new CalendarView.CalendarViewBack() {
                                @Override
                                public void ok(List<CalendarBean> selects) {
                                    // Only the last selected entry's time counts, and with no
                                    // selection millisecond stays 0, so "0" is sent. Dividing by
                                    // 1000 turns it back into seconds, so 86400000 is sent as
                                    // "86400".
                                    int size = selects.size();
                                    long millisecond = 0;
                                    for (int i = 0; i < size; i++) {
                                        CalendarBean calendarBean = selects.get(i);
                                        millisecond = calendarBean.getMillisecond();
                                    }
                                    //得到选择的时间后修改预约
                                    changeOrderDate(reserve_info_id, String.valueOf(millisecond / 1000));
                                }

                                @Override
                                public void not_ok() {
                                    mPopupWindow.dismiss();
                                }
                            }, calendarBeen, endtime);
                            // Anchored to the bottom of the parent view.
                            mPopupWindow.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
                        }
                    }
                });
            }
        });
        mListView.setAdapter(mAdapter);
        // Rows are separated by 8 px. Mode.BOTH enables both pull-down, which reloads from page 1,
        // and pull-up, which loads the next page.
        mListView.getRefreshableView().setDividerHeight(8);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        setmPullRefreshListView(mListView, mAdapter);
        setADD();
    }

    private void request(String user_id, int pageNo, int limit) {
        loading = true;
        final HashMap<String, Object> params = new HashMap<>();
        // The user id sent comes from the application's user info.
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("page", pageNo);
        params.put("limit", limit);
        NetWorkUtils.requestPHP(mContext, params,
                "http://www.server.example/new/water/index.php/Home/ReserveInfo/ReservedList", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        onrequestDone(NetWorkUtils.getErrString(id));
                    }

                    @Override
                    public void onWarn(String msg) {
                        onrequestDone(msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        JSONArray jsonArray = t.optJSONArray("result");
                        // On page 1 the old rows are cleared before new ones are appended, so a
                        // pull-down replaces the list; later pages append.
                        if (page == 1) {
                            mOrderBeanList.clear();
                        }
                        if (jsonArray == null) {
                            // With no result array the page is not advanced, so the next pull-up
                            // asks for the same page again.
                            onrequestDone();
                        } else {
                            List<AlreadyOrderBean> beanList = JSONUtils.getBeanList(jsonArray, AlreadyOrderBean.class);
                            int size = beanList.size();
                            // 去掉已过期的预约
                            for (int k = size - 1; k >= 0; k--) {
                                AlreadyOrderBean alreadyOrderBean = beanList.get(k);
                                String end_time = alreadyOrderBean.getEnd_time();
                                // end_time is in seconds, held as a string. An empty value or "0"
                                // means there is no end, and the entry is kept.
                                if (!TextUtils.isEmpty(end_time) && !"0".equals(end_time)) {
                                    // Appending "000" turns seconds into milliseconds before
                                    // comparing with the current time; "86400" becomes 86400000,
                                    // which is in the past, so that entry is removed.
                                    if (Long.valueOf(end_time+"000") < System.currentTimeMillis()) {
                                        beanList.remove(alreadyOrderBean);
                                    }
                                }
                            }
                            mOrderBeanList.addAll(beanList);
                            onrequestDone();
                            // Advanced even when every entry on the page was filtered out, so the
                            // next pull-up moves on.
                            page++;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_not_order;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Pull-down restarts from page 1, and the response handler then clears the old rows.
        page = 1;
        request("", page, 10);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        request("", page, 10);
    }

    @Override
    protected int getEmptImage() {
        return R.mipmap.emptyimage_yue;
    }

    /**
     * 修改时间 后的操作
     */
    private void changeOrderDate(String reserveInfoId, String reserveTime) {
        // reserveTime is the picked time in seconds, as a decimal string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("reserve_info_id", reserveInfoId);
        params.put("reserve_time", reserveTime);
        //先把弹出框去除
        mPopupWindow.dismiss();
        //去访问网络了看看了
        showWaitDialog();
        NetWorkUtils.requestPHP(mContext, params,
                "http://www.server.example/new/water/index.php/Home/ReserveInfo/UpdateReserveInfo"
                , new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        NetWorkUtils.cacheMiss(mContext, id);
                    }

                    @Override
                    public void onWarn(String msg) {
                        dismissWaitDialog();
                        ToastUtils.setToastMsg(mContext, msg);
                    }

                    @Override
                    public void onResponse(JSONObject t) {
                        dismissWaitDialog();
                        String msg = t.optString("msg");
                        ToastUtils.setToastMsg(mContext, msg);
                        mListView.onRefreshComplete();
                        mListView.setRefreshing(true);
                    }
                });
    }

    /**
     * Ends any current refresh and starts a new one, like the cancel and update handlers, but only
     * after a list request has started.
     */
    public void refresh() {
        if (loading) {
            mListView.onRefreshComplete();
            mListView.setRefreshing(true);
        }
    }
}
