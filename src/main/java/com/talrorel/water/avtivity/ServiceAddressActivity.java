/*
 * Lists the user's service addresses and, depending on the mode read from the intent, either
 * returns a tapped address to the caller or books reservation dates at one. initData reads the
 * mode, car type, order ids and remaining counts, then builds the adapter over server_info. A
 * pull-down refresh runs getData, which refills that same list with either every address or those
 * checked against the car type. Tapping an address's reserve action calls getReturnReserveTime,
 * whose response opens a calendar popup through showPoP. Confirming dates there goes through
 * addReserveInfo, which broadcasts and closes the activity on success.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velmerex.watercalendarlibrary.CalendarBean;
import com.velmerex.watercalendarlibrary.CalendarView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.ServiceAddressAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.customview.CalendarPopupwindowView;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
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

public class ServiceAddressActivity extends ListViewActivity {


    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_add)
    TextView titleAdd;
    @Bind(R.id.title_back)
    TextView titleBack;
    @Bind(R.id.tltle)
    RelativeLayout tltle;
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    private Intent intent;
    /**
     * Car type id from the intent; the car and reservation modes load nothing while it is empty.
     */
    private String carType;

    private ServiceAddressAdapter adapter;


    /**
     * The same list instance is handed to the adapter and is cleared and refilled in place by each
     * loader's response.
     */
    List<ServerInfoEntity> server_info;
    private int addressType;
    private String order_id;
    private String order_count_id;
    /**
     * Remaining count passed to the calendar popup, and sent as num1 when booking after the number
     * of picked dates is subtracted.
     */
    private int orderNumber;
    public static final String CAR_TYPE = "car_type";//类型
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_COUNT_ID = "order_count_id";
    /**
     * Intent extra holding the mode; a missing extra reads as 0, which matches none of the
     * ADDRESS_ constants.
     */
    public static final String ADDRESS_TYPE = "type";//类型
    public static final String ORSERNUMBER = "num";//剩余次数
    public static final String ORSERNUMBER2 = "num2";//剩余次数
    public static final String ORSERNUMBER3 = "num3";//剩余次数

    /**
     * ADDRESS_CAR and ADDRESS_YUYUE both load addresses checked against carType, but only
     * ADDRESS_CAR returns a tapped address to the caller.
     */
    public static final int ADDRESS_CAR = 1;
    public static final int ADDRESS_ALL = 2;
    public static final int ADDRESS_YUYUE = 3;
    public static final String ADDRESS_BEAN = "bean";//需要传递的bean

    public static final String addReserveInfo = "ReserveInfo";
    /**
     * The second and third counts are never changed here; addReserveInfo sends them as num2 and
     * num3 exactly as read from the intent.
     */
    private int orderNumber2;
    private int orderNumber3;
    /**
     * Calendar popup created by showPoP; both of its callbacks and the booking success response
     * dismiss it.
     */
    private PopupWindow mPopupWindow;
    public static final String PACKAGETYPE = "packagetype";//类型
    public static final String PACKAGECOUNTTYPE = "packagecounttype";//类型
    private String package_type;
    private String package_count_type_id;
    public static final String ENDTIME = "endtime";
    /**
     * End time string from the intent; when it is set and not "0", it is parsed as a long into the
     * CalendarBean handed to the calendar.
     */
    private String endtimestr;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_listview;
    }

    @Override
    protected void initData() {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("服务地址");
        titleAdd.setVisibility(View.VISIBLE);
        titleBack.setVisibility(View.VISIBLE);
        intent = getIntent();

        carType = intent.getStringExtra(CAR_TYPE);
        order_id = intent.getStringExtra(ORDER_ID);
        order_count_id = intent.getStringExtra(ORDER_COUNT_ID);
        addressType = intent.getIntExtra(ADDRESS_TYPE, 0);
        orderNumber = intent.getIntExtra(ORSERNUMBER, 0);
        orderNumber2 = intent.getIntExtra(ORSERNUMBER2, 0);
        orderNumber3 = intent.getIntExtra(ORSERNUMBER3, 0);
        package_type = intent.getStringExtra(PACKAGETYPE);
        package_count_type_id = intent.getStringExtra(PACKAGECOUNTTYPE);
        endtimestr = intent.getStringExtra(ENDTIME);
        server_info = new ArrayList<>();
        adapter = new ServiceAddressAdapter(this, server_info, new ServiceAddressAdapter.back() {
            @Override
            public void back(int position) {
                //选择地址后返回给调用界面
                if (addressType == ADDRESS_CAR && !TextUtils.isEmpty(carType)) {
                    Intent intent1 = new Intent();
                    intent1.putExtra(ADDRESS_BEAN, (server_info.get(position)));
                    setResult(RESULT_OK, intent1);
                    finish();
                }

            }

            @Override
            public void address(String addressId, String community_info_id, String serverId) {
                //显示日历
                CalendarBean c = null;
                // A missing or "0" end time leaves c null, and null is passed on as end_time.
                // Otherwise "5000", for example, becomes new CalendarBean(5000L).
                if (!TextUtils.isEmpty(endtimestr) && !"0".equals(endtimestr)) {
                    c = new CalendarBean(Long.valueOf(endtimestr));
                }
                // The order id, package type, order count id, remaining count and count type id
                // come from the activity's intent fields; only the community and server address
                // ids come from the tapped row.
                getReturnReserveTime(community_info_id, order_id, package_type, order_count_id, orderNumber, serverId, package_count_type_id, c);
            }
        });
        adapter.setType(addressType);
        listview.getRefreshableView().setDividerHeight(10);
        setPullRefreshListView(listview, adapter);
        setADD();

        if (addressType == ADDRESS_CAR && !TextUtils.isEmpty(carType)) {
        }


    }


    private void getData() {
        // Picks the loader by mode. Car and reservation modes load addresses checked against
        // carType and do nothing if it is empty, ADDRESS_ALL loads every address, and any other
        // mode, including the default 0, loads nothing.
        if (addressType == ADDRESS_CAR && !TextUtils.isEmpty(carType)) {
            getCarAddress(carType);
        } else if (addressType == ADDRESS_YUYUE && !TextUtils.isEmpty(carType)) {
            getCarAddress(carType);
        } else if (addressType == ADDRESS_ALL) {
            getAllAddress();
        }
    }

    /**
     * 获取所有地址
     */
    private void getAllAddress() {
        HashMap<String, Object> params = new HashMap<>();
        String user_id = WaterApplication.getThis().getUserInfo().getUser_id();
        System.out.println("用户user_id" + user_id);
        params.put("user_id", user_id);

        NetWorkUtils.requestPHP(this, params, "https://api.service.example/new/water/index.php/Home/ServerAddress/getServerAddress",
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
                        JSONArray result = json.optJSONArray("result");
                        // Clearing before the check means a null or empty result leaves an empty
                        // list instead of the previous rows.
                        server_info.clear();
                        if (result != null && result.length() > 0) {
                            List<ServerInfoEntity> beanList = JSONUtils.getBeanList(result, ServerInfoEntity.class);
                            server_info.addAll(beanList);
                        }
                        onrequestDone();
                    }
                });

    }


    /**
     * 检查该地址是否服务该车型
     */
    private void getCarAddress(String carId) {
        //设置车型
        adapter.setCatType(carId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("car_type_id", carId);
        NetWorkUtils.requestPHP(this, params, "https://api.service.example/new/water/index.php/Home/Package/verifyAddress",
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
                        try {
                            // Because the list is cleared first, an empty server_info array and a
                            // missing result or server_info key both end with an empty list and
                            // the empty-data message. A missing key makes getJSONObject or
                            // getJSONArray throw.
                            server_info.clear();
                            JSONObject result = json.getJSONObject("result");
                            JSONArray jsonArray = result.getJSONArray("server_info");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                List<ServerInfoEntity> beanList = JSONUtils.getBeanList(jsonArray, ServerInfoEntity.class);

                                server_info.addAll(beanList);
                                adapter.notifyDataSetChanged();
                                onrequestDone();
                            } else {
                                onrequestDone("暂无数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onrequestDone("暂无数据");
                        }

                    }
                });
    }

    @Override
    protected void setListener() {
        //添加地址
        titleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ServiceAddressActivity.this, AddServiceAddress.class);
                // Request code 22 is matched in onActivityResult to refresh the list once an
                // address has been added.
                startActivityForResult(intent, 22);
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // getData is called only from here in this class, so every address load follows a
        // pull-down refresh.
        getData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    protected int getEmptImage() {
        return R.mipmap.emptyimage_address;
    }

    /**
     * 添加预约
     */
    private void addReserveInfo(String userId, String community_info_id, String orderId, String reservetime, String reserve_type, String order_count_id, int num, String serverid) {
        // reservetime is the comma-separated list of seconds built in showPoP, and num is the
        // remaining count after this booking. num2 and num3 come from the intent fields rather
        // than from parameters, and reserve_status is always 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("community_info_id", community_info_id);
        params.put("order_id", orderId);
        params.put("reserve_time1", reservetime);
        params.put("reserve_status", 1);
        params.put("reserve_type", reserve_type);
        params.put("order_count_id1", order_count_id);
        params.put("num1", num);
        params.put("num2", orderNumber2);
        params.put("num3", orderNumber3);
        params.put("server_address_id", serverid);
        // The wait dialog shown here is dismissed in each of the three callbacks.
        showWaitDialog();
        NetWorkUtils.requestPHP(this, params, "https://api.service.example/new/water/index.php/Home/ReserveInfo/AddReserveInfo",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        dismissWaitDialog();
                        NetWorkUtils.cacheMiss(ServiceAddressActivity.this, id);

                    }

                    @Override
                    public void onWarn(String msg) {
                        dismissWaitDialog();

                        ToastUtils.setToastMsg(ServiceAddressActivity.this, msg);
                    }

                    @Override
                    public void onResponse(JSONObject json) {
                        dismissWaitDialog();
                        String msg = json.optString("msg");
                        ToastUtils.setToastMsg(ServiceAddressActivity.this, msg);
                        // On success the popup is dismissed, the com.talrorel.water.cc broadcast
                        // is sent and the activity finishes.
                        mPopupWindow.dismiss();
                        sendBroadcast(new Intent("com.talrorel.water.cc"));
                        finish();

                    }
                });
    }

    /**
     * 获取可洗车的时间
     */

    private void getReturnReserveTime(final String community_info_id, final String order_id, final String mPackage_type, final String order_count_id, final int orderNumber, final String serveraddressid, String package_count_type_id, final CalendarBean end_time) {
        // Only the address, order and count type ids are sent; the other arguments are carried
        // through to showPoP once the response arrives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("server_address_id", serveraddressid);
        params.put("order_id", order_id);
        params.put("package_count_type_id", package_count_type_id);
        showWaitDialog();
        NetWorkUtils.requestPHP(this, params, "https://api.service.example/new/water/index.php/Home/ReserveInfo/ReturnReserveTimeInfo",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                    @Override
                    public void onError(int id) {
                        Toast.makeText(ServiceAddressActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onWarn(String msg) {
                        Toast.makeText(ServiceAddressActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        dismissWaitDialog();
                    }

                    @Override
                    public void onResponse(JSONObject json) {
                        dismissWaitDialog();
                        JSONArray resule = json.optJSONArray("result");
                        ArrayList<CalendarBean> calendarBeen = new ArrayList<>();
                        if (resule != null) {
                            for (int i = 0; i < resule.length(); i++) {
                                try {
                                    // reserve_time arrives in seconds and CalendarBean takes
                                    // milliseconds, so 120 becomes 120000. An entry that is not a
                                    // JSON object is logged and skipped, and the rest are kept.
                                    long reserve_time = resule.getJSONObject(i).optLong("reserve_time");
                                    calendarBeen.add(new CalendarBean(reserve_time * 1000));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    LogUtils.to("时间报错了");
                                }
                            }
                        }
                        LogUtils.to("时间个数" + calendarBeen.size());
                        // The popup opens even when result is missing or empty, with an empty list
                        // of reserve times.
                        showPoP(community_info_id, order_id, mPackage_type, order_count_id, orderNumber, serveraddressid, calendarBeen, end_time);

                    }
                });
    }

    private void showPoP(final String community_info_id, final String order_id, final String mPackage_type, final String order_count_id, final int num1, final String serveraddressid, final ArrayList<CalendarBean> calendarBeen, CalendarBean end_time) {

        CalendarPopupwindowView calendarPopupwindowView = new CalendarPopupwindowView(this);
        // num1 goes to the popup and is also the base of the remaining count sent when booking.
        mPopupWindow = calendarPopupwindowView.CreatCalendarPopupwindow(num1, new CalendarView.CalendarViewBack() {
            @Override
            public void ok(List<CalendarBean> selects) {
                int size = selects.size();
                String stringbuild = "";
                for (int i = 0; i < size; i++) {
                    CalendarBean calendarBean = selects.get(i);
                    // Selected times are turned back into seconds and joined. Picks at 5000 and
                    // 9000 ms give "5,9,", and the last comma is then cut to leave "5,9". With
                    // num1 3 and two picks, num is 3 - 2 = 1.
                    stringbuild += calendarBean.getMillisecond() / 1000 + ",";
                }
                stringbuild = stringbuild.substring(0, stringbuild.length() - 1);
                mPopupWindow.dismiss();
                // Bookings made from this popup always use reserve_type "4".
                addReserveInfo(WaterApplication.getThis().getUserInfo().getUser_id(), community_info_id, order_id, stringbuild, "4", order_count_id, num1 - size, serveraddressid);
            }

            @Override
            public void not_ok() {
                mPopupWindow.dismiss();
            }
        }, calendarBeen, end_time);


        // The popup is anchored to the list and shown at the bottom of the window with no offset.
        mPopupWindow.showAtLocation(listview, Gravity.BOTTOM, 0, 0);
    }

    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows initData, which already called setADD, so only later returns to
        // this activity call it again.
        if (isFirst) {
            isFirst = false;
        } else {
            setADD();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the add-address screen started with code 22 with RESULT_OK puts the
        // list into its refreshing state.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            listview.setRefreshing(true);
        }
    }
}
