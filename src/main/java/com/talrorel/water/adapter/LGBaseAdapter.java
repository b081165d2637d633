/*
 * Base for the list adapters here: it holds the context, the item list and one inflater. It
 * answers count, item and id from the list and leaves row building to subclasses.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class LGBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public LGBaseAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, although getItem and removeAll still need a non-null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Clears the same list object passed to the constructor, so the caller's list is emptied too,
     * then tells the attached view to redraw.
     */
    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
