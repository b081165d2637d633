/*
 * Lists ReservingBean entries in a pull-to-refresh list and lets the adapter book each one.
 * request loads pages of ten into mGroupList, which NotSubscribeAdapter shares, and a pull-down,
 * onResume or refresh restarts from page 1. When a row asks to book, package type "4" opens
 * ServiceAddressActivity. Types 1, 2, 3 and 5 fetch reserved times, show a calendar popup and post
 * the chosen dates with addReserveInfo, which then broadcasts and reloads. The loading flag covers
 * each list request and blocks booking and reloads meanwhile.
 */
package com.talrorel.water.fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velmerex.watercalendarlibrary.CalendarBean;
import com.velmerex.watercalendarlibrary.CalendarView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.NotSubscribeAdapter;
import com.talrorel.water.avtivity.ServiceAddressActivity;
import com.talrorel.water.customview.CalendarPopupwindowView;
import com.talrorel.water.model.returnbean.ReservingBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotOrderFragment extends ListViewFragment {


    /**
     * Calendar popup built in showPoP. Both calendar callbacks dismiss it, and so does a
     * successful addReserveInfo, so it must be set before any of them runs.
     */
    private PopupWindow mPopupWindow;

    @Bind(R.id.parentView)
    LinearLayout mParentView;
    @Bind(R.id.expandable_listview)
    PullToRefreshListView       mExpandableListView;
    private NotSubscribeAdapter mAdapter;
    /**
     * Rows shown by mAdapter, which holds this same list. request clears it when page 1 arrives
     * and appends each later page.
     */
    private List<ReservingBean> mGroupList;
    /**
     * Next page to ask for. It is reset to 1 on pull-down and advanced only when a response parses
     * into a non-null bean list, so a failed page is requested again.
     */
    private int page = 1;
    private String mOrderDate;
    private int mPackage_type;
    /**
     * Cleared together with mGroupList whenever page 1 is loaded.
     */
    private List<List<ReservingBean.OrderCountInfoBean>> mParents;


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        mGroupList = new ArrayList<>();
        mParents = new ArrayList<>();
        // The adapter calls appointment when a row is booked, and refresh to force the list to
        // reload.
        mAdapter = new NotSubscribeAdapter(mContext, mGroupList, new NotSubscribeAdapter.AppointmentBack() {
            @Override
            public void appointment(String community_info_id, String order_id, final String mPackage_type, String order_count_id, int orderNumber, String serveraddressid, String car_type_id, String package_count_type_id, CalendarBean endtime, int num2, int num3) {
                // While request is running, the booking is refused with only a toast, so dates are
                // never chosen against rows about to be replaced.
                if (loading) {
                    Toast.makeText(getNotErrorActivity(), "数据加载中请稍后", Toast.LENGTH_SHORT).show();
                } else {
                    // Branches on the package type string. "4" goes straight to
                    // ServiceAddressActivity with the counts, ids and type 3 as extras. "1", "2",
                    // "3" and "5" go through getReturnReserveTime. Any other value, including
                    // null, only shows a toast.
                    if ("4".equals(mPackage_type)) {
                        Intent intent = new Intent(getNotErrorActivity(), ServiceAddressActivity.class);
                        intent.putExtra("num", orderNumber);
                        intent.putExtra("num2", num2);
                        intent.putExtra("num3", num3);
                        intent.putExtra("order_id", order_id);
                        intent.putExtra("order_count_id", order_count_id);
                        intent.putExtra("type", 3);
                        intent.putExtra("car_type", car_type_id);
                        intent.putExtra("packagecounttype", package_count_type_id);
                        intent.putExtra("packagetype", mPackage_type);
                        // With no end time an int 0 is stored under endtime; otherwise its
                        // millisecond value is stored as a String, so the extra's type depends on
                        // this branch.
                        if (endtime == null) {
                            intent.putExtra("endtime", 0);
                        } else {
                            intent.putExtra("endtime", endtime.getMillisecond() + "");
                        }
                        getNotErrorActivity().startActivity(intent);
                    } else if ("1".equals(mPackage_type) || "2".equals(mPackage_type) || "3".equals(mPackage_type) || "5".equals(mPackage_type)) {
                        getReturnReserveTime(community_info_id, order_id, mPackage_type, order_count_id, orderNumber, serveraddressid, package_count_type_id, endtime, num2, num3);
                    } else {
                        Toast.makeText(getNotErrorActivity(), "请更新到最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void refresh() {
                // Ending the current refresh first lets setRefreshing(true) start a fresh
                // pull-from-start refresh, the same reload as a pull-down.
                mExpandableListView.onRefreshComplete();
                mExpandableListView.setRefreshing(true);
            }
        });
        // Only pull-from-start is enabled, so the user's gesture never reaches onPullUpToRefresh
        // in this list.
        mExpandableListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        ListView listview = mExpandableListView.getRefreshableView();
        // Converts 8 dp to pixels for the gap between rows.
        listview.setDividerHeight(AppUtils.dip2px(getNotErrorActivity(), 8));
        setmPullRefreshListView(mExpandableListView, mAdapter);

        setADD();
    }

    /**
     * Fetches the times already reserved for this order, server address and package count type,
     * then opens the calendar popup with them. On an error or a warning it shows a toast and no
     * popup appears.
     */
    private void getReturnReserveTime(final String community_info_id, final String order_id, final String mPackage_type, final String order_count_id, final int orderNumber, final String serveraddressid, String package_count_type_id, final CalendarBean endtime, final int num2, final int num3) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("server_address_id", serveraddressid);
        params.put("order_id", order_id);
        params.put("package_count_type_id", package_count_type_id);

        // Every callback below dismisses this wait dialog, whatever the outcome.
        showWaitDialog();
        NetWorkUtils.requestPHP(getNotErrorActivity(), params, "http://www.service.example/new/water/index.php/Home/ReserveInfo/ReturnReserveTimeInfo", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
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
            public void onResponse(org.json.JSONObject response) {
                dismissWaitDialog();
                JSONArray resule = response.optJSONArray("result");
                ArrayList<CalendarBean> calendarBeen = new ArrayList<>();
                // A missing result array leaves the list empty, and the popup still opens with no
                // reserved times.
                if (resule != null) {

                    for (int i = 0; i < resule.length(); i++) {
                        try {
                            // reserve_time is in seconds and CalendarBean takes milliseconds, so
                            // 1500 becomes 1500000. A missing key yields 0, and an element that is
                            // not an object is skipped by the catch.
                            long reserve_time = resule.getJSONObject(i).optLong("reserve_time");
                            calendarBeen.add(new CalendarBean(reserve_time * 1000));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                showPoP(community_info_id, order_id, mPackage_type, order_count_id, orderNumber, serveraddressid, calendarBeen, endtime, num2, num3);
            }
        });
    }

    /**
     * Builds the calendar popup for orderNumber selectable dates, marks the reserved times and
     * passes endtime and num2 through. mContext must be an AppCompatActivity for the cast. The
     * popup is anchored to the bottom of mParentView.
     */
    private void showPoP(final String community_info_id, final String order_id, final String mPackage_type, final String order_count_id, final int orderNumber, final String serveraddressid, List<CalendarBean> calendarBeen, CalendarBean endtime, final int num2, final int num3) {
        CalendarPopupwindowView calendarPopupwindowView = new CalendarPopupwindowView((AppCompatActivity) mContext);
        mPopupWindow = calendarPopupwindowView.CreatCalendarPopupwindow(orderNumber, new CalendarView.CalendarViewBack() {
            @Override
            public void ok(List<CalendarBean> selectTitle) {
                // Joins the selected times as seconds with a comma after each: 1500000 and 2500000
                // ms give "1500,2500,", and the trailing comma is then cut off. This needs at
                // least one selection.
                int size = selectTitle.size();
                String ss = "";
                for (int i = 0; i < size; i++) {
                    CalendarBean calendarBean = selectTitle.get(i);
                    ss += calendarBean.getMillisecond() / 1000 + ",";
                }
                ss = ss.substring(0, ss.length() - 1);
                mPopupWindow.dismiss();
                // num1 is the count left after this booking: with orderNumber 5 and 2 dates
                // chosen, 3 is sent.
                addReserveInfo(WaterApplication.getThis().getUserInfo().getUser_id(), community_info_id, order_id, ss, mPackage_type + "", order_count_id, orderNumber - size, serveraddressid, num2, num3);

            }

            @Override
            public void not_ok() {
                mPopupWindow.dismiss();
            }
        }, calendarBeen, endtime, num2);
        mPopupWindow.showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts the booking with reserve_status fixed at 1 and reserve_type set to the package type.
     * On success it toasts the server msg, dismisses the popup, broadcasts the
     * com.talrorel.water.cc action and restarts the list refresh. Warnings toast their message,
     * and errors go to NetWorkUtils.cacheMiss.
     */
    private void addReserveInfo(String userId, String community_info_id, String orderId, String ss, String mPackage_type, String order_count_id, int num, String serverid, int num2, int num3) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("community_info_id", community_info_id);
        params.put("order_id", orderId);
        params.put("reserve_time1", ss);
        params.put("reserve_status", 1);
        params.put("reserve_type", mPackage_type);
        params.put("order_count_id1", order_count_id);
        params.put("num1", num);
        params.put("num2", num2);
        params.put("num3", num3);
        params.put("server_address_id", serverid);
        showWaitDialog();
        NetWorkUtils.requestPHP(mContext, params, "http://www.service.example/new/water/index.php/Home/ReserveInfo/AddReserveInfo", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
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
            public void onResponse(JSONObject response) {
                dismissWaitDialog();
                String msg = response.optString("msg");
                ToastUtils.setToastMsg(mContext, msg);
                mPopupWindow.dismiss();
                mContext.sendBroadcast(new Intent("com.talrorel.water.cc"));
                mExpandableListView.onRefreshComplete();
                mExpandableListView.setRefreshing(true);

            }
        });

    }

    /**
     * True from the start of request until one of its callbacks finishes. appointment, onResume
     * and refresh check it so that work is not stacked on a running load.
     */
    private boolean loading;

    /**
     * The page argument shadows the field. The callback uses the argument to decide whether to
     * clear the lists, while the field is the value that gets advanced.
     */
    private void request(String userId, final int page, int size) {
        loading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("page", page);
        params.put("limit", size);
        NetWorkUtils.requestPHP(mContext, params, "http://www.service.example/new/water/index.php/Home/ReserveInfo/ReservingList", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                NetWorkUtils.cacheMiss(mContext, id);
                onrequestDone();
                loading = false;
            }

            @Override
            public void onWarn(String msg) {
                ToastUtils.setToastMsg(mContext, msg);
                onrequestDone();
                loading = false;
            }

            @Override
            public void onResponse(JSONObject response) {
                JSONArray jsonArray = response.optJSONArray("result");
                // Clearing happens before the result is checked, so an empty first page leaves the
                // list empty after notifyDataSetChanged.
                if (page == 1) {
                    mGroupList.clear();
                    mParents.clear();
                }
                if (jsonArray == null) {
                    ToastUtils.setToastMsg(mContext, "没有数据");
                    mAdapter.notifyDataSetChanged();
                    onrequestDone();
                    loading = false;

                } else {
                    List<ReservingBean> beanList = JSONUtils.getBeanList(jsonArray, ReservingBean.class);
                    // A null parse leaves both the rows and page unchanged, so the next request
                    // asks for the same page.
                    if (beanList == null) {
                        onrequestDone();
                        loading = false;
                    } else {
                        mGroupList.addAll(beanList);
                        onrequestDone();
                        // The qualified name is needed because a bare page would increment the
                        // parameter instead of the field.
                        NotOrderFragment.this.page++;
                        loading = false;
                    }
                }
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_already_order;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Asks for the current page with a limit of 10.
        request(WaterApplication.getThis().getUserInfo().getUser_id() + "", page, 10);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Resetting to 1 makes the response clear the old rows before adding the first page.
        page = 1;
        request(WaterApplication.getThis().getUserInfo().getUser_id() + "", page, 10);
    }

    /**
     * Reloads from page 1 each time the fragment resumes, unless a request is already running.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!loading) {
            mExpandableListView.onRefreshComplete();
            mExpandableListView.setRefreshing(true);
        }
    }

    /**
     * Public form of the resume reload, for callers holding this fragment.
     */
    public void refresh(){
        if (!loading) {
            mExpandableListView.onRefreshComplete();
            mExpandableListView.setRefreshing(true);
        }
    }
}
