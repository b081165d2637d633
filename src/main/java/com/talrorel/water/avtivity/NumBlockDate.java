/*
 * Loads, once on start, the server info entries for the current user and a car type id taken from
 * the intent, and shows them through a CarFragmentAdapter. initData builds the list, turns pulling
 * off, binds the adapter, and then requests the data. A reply with entries replaces the list
 * contents. A reply with none, or a malformed one, goes to onrequestDone with a message instead.
 */
package com.talrorel.water.avtivity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.CarFragmentAdapter;
import com.talrorel.water.avtivity.base.ListViewActivity;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NumBlockDate extends ListViewActivity {
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.listview)
    PullToRefreshListView listview;

    public static final String CAR_TYPE = "car_type";

    /**
     * The same instance is given to the adapter, so the response fills it in place.
     */
    private List<ServerInfoEntity> list;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // With pulling disabled, the request below is the only one this screen makes.
        listview.setMode(PullToRefreshBase.Mode.DISABLED);
        setPullRefreshListView(listview, new CarFragmentAdapter(context, list));
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and that null is then put into the
        // params as car_type_id.
        String car_type = intent.getStringExtra(CAR_TYPE);
        getAddress(car_type);

    }

    private void getAddress(String car_type) {
/*
        user_id 用户ID
        car_type_id 车型ID*/
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id",WaterApplication.getThis().getUserInfo().getUser_id());
        params.put("car_type_id",car_type);
        NetWorkUtils.requestPHP(this, params, "http://api.water-service.example/new/water/index.php/Home/Package/verifyAddress",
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
            public void onResponse(JSONObject t) {
                try {
                    // getJSONObject and getJSONArray throw when result or server_info is missing
                    // or of the wrong type, which lands in the catch below.
                    JSONArray jsonArray = t.getJSONObject("result").getJSONArray("server_info");
                    if (jsonArray != null && jsonArray.length()>0){
                        List<ServerInfoEntity> beanList = JSONUtils.getBeanList(jsonArray, ServerInfoEntity.class);
                        // Clearing before adding replaces the rows rather than appending to them.
                        list.clear();
                        list.addAll(beanList);
                        onrequestDone();
                    } else {
                        // An empty array leaves any rows already in the list in place.
                        onrequestDone("暂无数据");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    onrequestDone("数据错误");
                }
            }
        });





    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_listview;
    }
}
