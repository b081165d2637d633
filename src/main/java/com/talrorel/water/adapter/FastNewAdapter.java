/*
 * Lists news titles, one per row, by setting each FastNewsBean's title on the row view. That view
 * is cast directly to TextView, so the item_fast_news layout root must be a TextView.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.FastNewsBean;

import java.util.List;

public class FastNewAdapter extends LGBaseAdapter<FastNewsBean> {

    public FastNewAdapter(Context context, List<FastNewsBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fast_news, null);
        }
        ((TextView) convertView).setText(mDatas.get(position).getTitle());
        return convertView;
    }
}
