/*
 * Lists car knowledge titles, one per row. The item_knowledge root is cast to TextView and given
 * each bean's title, so that layout must have a TextView as its root.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.CarKnowledgeBean;

import java.util.List;

public class HomeListViewAdapter extends LGBaseAdapter<CarKnowledgeBean> {

    public HomeListViewAdapter(Context context, List<CarKnowledgeBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_knowledge, null);
        }
        ((TextView) convertView).setText(mDatas.get(position).getTitle());
        return convertView;
    }
}
