/*
 * A fragment that inflates fragment_order and gets orderListview from its generated ViewBinder; it
 * registers no listeners.
 */
package com.talrorel.water.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.talrorel.water.R;

/**
 * 预约确认页面
 */
public class AppointmentAffirmFragment extends BaseFragment {
    /**
     * Public int codes 1, 2 and 3, declared next to the TYPE argument key.
     */
    public static final int ALL = 1;
    public static final int NO_AFFIRM = 2;
    public static final int EVALUATE = 3;
    public static final String TYPE = "type";
    @Bind(R.id.order_listview)
    ListView orderListview;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // The arguments Bundle must have been set, because it is used with no null check.
        Bundle arguments = getArguments();
        // Reads the int stored under TYPE, or 0 when that key is absent.
        int type = arguments.getInt(TYPE, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
