// Stand-in for FancyCoverFlowAdapter: a BaseAdapter whose views come from getCoverFlowItem.
package com.dalong.francyconverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class FancyCoverFlowAdapter extends BaseAdapter {
    @Override
    public View getView(int i, View reusableView, ViewGroup viewGroup) {
        // Returns the item unwrapped; the real adapter wraps it.
        return getCoverFlowItem(i, reusableView, viewGroup);
    }

    public abstract View getCoverFlowItem(int i, View reusableView, ViewGroup viewGroup);
}
