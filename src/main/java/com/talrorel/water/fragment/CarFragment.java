/*
 * Shows the user's service addresses in a pull-to-refresh list. initData sets up the title bar and
 * adapter and hands both to ListViewFragment. If the user is logged in it fetches the addresses;
 * otherwise it finishes at once with a message. A pull down reloads, and each response refills
 * server_info in place before onrequestDone updates the list and empty view. Opening the add
 * screen sets goAdd, and onResume then starts a refresh.
 */
package com.talrorel.water.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.talrorel.water.R;
import com.talrorel.water.WaterApplication;
import com.talrorel.water.adapter.CarFragmentAdapter;
import com.talrorel.water.avtivity.AddServiceAddress;
import com.talrorel.water.model.returnbean.ServerInfoEntity;
import com.talrorel.water.utils.JSONUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarFragment extends ListViewFragment {

    @Bind(R.id.car_msg_listview)
    PullToRefreshListView carMsgListview;
    /**
     * Filled in place with clear and addAll, never reassigned, so it stays the same list instance
     * given to the adapter in initData.
     */
    List<ServerInfoEntity> server_info;
    private CarFragmentAdapter adapter;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_add)
    TextView titleAdd;
    /**
     * Set whenever the add-address screen is opened; onResume reads it and clears it, so one
     * refresh follows one visit.
     */
    private boolean goAdd;

    @Override
    protected void setListener() {
        titleAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarFragment.this.startActivity(new Intent(getNotErrorActivity(), AddServiceAddress.class));
                goAdd = true;
            }
        });

    }

    @Override
    protected void initData() {
        titleText.setText("爱车");
        titleText.setVisibility(View.VISIBLE);
        titleAdd.setVisibility(View.VISIBLE);
        server_info = new ArrayList<>();
        // Only pull-down is enabled here; this mode must be set before setmPullRefreshListView,
        // which reads it to restore after a fling.
        carMsgListview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new CarFragmentAdapter(getNotErrorActivity(), server_info);

        setmPullRefreshListView(carMsgListview, adapter);
        // When not logged in, onrequestDone still runs, so the refresh state ends and the empty
        // view shows the message text.
        if (SharePreferenceUtils.getLoginStatus(getNotErrorActivity(), "userinfo")) {
            getAllAddress();
        } else {
            onrequestDone("未登录");
        }
    }

    public void getAllAddress() {
        HashMap<String, Object> params = new HashMap<>();
        String user_id = WaterApplication.getThis().getUserInfo().getUser_id();
        System.out.println("用户user_id"+user_id);
        params.put("user_id", user_id);
        NetWorkUtils.requestPHP(getNotErrorActivity(), params,
                "http://www.water-app.example/new/water/index.php/Home/ServerAddress/getServerAddress",
                new NetWorkUtils.NetWorkUtilsCallbackPHP() {
            @Override
            public void onError(int id) {
                // The numeric error is turned into text, which onrequestDone shows as a toast or
                // as empty-view text.
                onrequestDone(NetWorkUtils.getErrString(id));
            }

            @Override
            public void onWarn(String msg) {
                onrequestDone(msg);
            }

            @Override
            public void onResponse(JSONObject t) {
                // The list is cleared even when result is missing or empty, so a response with no
                // addresses leaves the list empty.
                JSONArray result = t.optJSONArray("result");
                server_info.clear();
                if (result != null && result.length() > 0) {
                    List<ServerInfoEntity> bean = JSONUtils.getBeanList(result, ServerInfoEntity.class);
                    server_info.addAll(bean);
                }
                // Called with no message, so the empty view keeps its image and a toast shows only
                // if no rows were added.
                onrequestDone();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected int getEmptImage() {
        return R.mipmap.no_car;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Only the base behaviour; with PULL_FROM_START the user cannot trigger this.
        super.onPullUpToRefresh(refreshView);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The super call resets ListViewFragment's count to 0 before the reload.
        super.onPullDownToRefresh(refreshView);
        getAllAddress();
    }

    /**
     * Empties the list on screen; before initData both fields are null and this does nothing.
     */
    public void deleatData(){
        if(server_info != null&& adapter!=null){
            server_info.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setOncImageView(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getNotErrorActivity(), AddServiceAddress.class);
                getNotErrorActivity().startActivity(intent);
                goAdd = true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (goAdd) {
            // setRefreshing(true) reaches onPullDownToRefresh through the pull-event listener in
            // ListViewFragment, so this reloads the addresses.
            carMsgListview.setRefreshing(true);
            goAdd = false;
        }
    }
}
