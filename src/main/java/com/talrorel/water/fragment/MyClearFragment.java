/*
 * Holds two source lists of service entries and a display list, mNotPayBeanList. setData copies
 * one source list into the display list and notifies the adapter field. Callers fill the source
 * lists through the setters before calling setData. The lifecycle hooks do nothing here.
 */
package com.talrorel.water.fragment;

import android.widget.ListView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.adapter.ClearCarProjectAdapter;
import com.talrorel.water.model.returnbean.PageAddress;

import java.util.ArrayList;
import java.util.List;

public class MyClearFragment extends BaseFragment {

    @Bind(R.id.my_clear_project)
    ListView mClearListView;
    @Bind(R.id.recommend)
    ListView recommendListView;
    private ClearCarProjectAdapter adapter;
    /**
     * Only ever grows: setmNotPayBeanList appends to it and nothing shown clears it.
     */
    private List<PageAddress.FuWuListEntity> clearNotPayBeanList = new ArrayList<>();
    /**
     * Display list, refilled in place by setData from one of the source lists.
     */
    private List<PageAddress.FuWuListEntity> mNotPayBeanList = new ArrayList<>();
    private List<PageAddress.FuWuListEntity> cosmetologyNotPayBeanList = new ArrayList<>();

    public List<PageAddress.FuWuListEntity> getClearNotPayBeanList() {
        return clearNotPayBeanList;
    }

    /**
     * Appends to clearNotPayBeanList, so two calls with 3 entries each leave 6 entries there.
     */
    public void setmNotPayBeanList(List<PageAddress.FuWuListEntity> clearNotPayBeanList) {
        this.clearNotPayBeanList.addAll(clearNotPayBeanList);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up on the next
     * setData(2).
     */
    public void setCosmetologyNotPayBeanList(List<PageAddress.FuWuListEntity> cosmetologyNotPayBeanList) {
        this.cosmetologyNotPayBeanList = cosmetologyNotPayBeanList;
    }

    /**
     * 1 copies clearNotPayBeanList, 2 copies cosmetologyNotPayBeanList; any other value leaves the
     * display list unchanged.
     */
    public void setData(int type) {
        switch (type) {
            case 1:
                mNotPayBeanList.clear();
                mNotPayBeanList.addAll(clearNotPayBeanList);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                mNotPayBeanList.clear();
                mNotPayBeanList.addAll(cosmetologyNotPayBeanList);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myclear;
    }
}
