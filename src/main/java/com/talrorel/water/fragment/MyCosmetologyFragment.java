/*
 * Shows order-info entries in a ListView through a CosmentologyProjectAdapter. Callers pass data
 * in with setmNotPayBeanList, which appends to the same list the adapter is built on. Rows appear
 * only once initData has created the adapter, and entries added before that are still shown then.
 */
package com.talrorel.water.fragment;

import android.widget.ListView;

import butterknife.Bind;

import com.talrorel.water.R;
import com.talrorel.water.adapter.CosmentologyProjectAdapter;
import com.talrorel.water.model.returnbean.HomePagerAddressBean;

import java.util.ArrayList;
import java.util.List;

public class MyCosmetologyFragment extends BaseFragment {


    @Bind(R.id.my_cosmetology_project)
    ListView mCosmetologyListView;
    private CosmentologyProjectAdapter adapter;
    private List<HomePagerAddressBean.ResultEntity.OrderInfoEntity> cosmetologyNotPayBeanList
                                                                                    = new ArrayList<>();

    public List<HomePagerAddressBean.ResultEntity.OrderInfoEntity> getmNotPayBeanList() {
        return cosmetologyNotPayBeanList;
    }

    public void setmNotPayBeanList(
                    List<HomePagerAddressBean.ResultEntity.OrderInfoEntity> mNotPayBeanList) {
        // This appends rather than replaces, so repeated calls accumulate entries. Before initData
        // the adapter is null and only the list grows.
        this.cosmetologyNotPayBeanList.addAll( mNotPayBeanList);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycosmetology;
    }

    @Override
    protected void initData() {
        adapter = new CosmentologyProjectAdapter(mContext, cosmetologyNotPayBeanList);
        mCosmetologyListView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {

    }
}
