/*
 * Supplies list rows for a list of strings, inflating item_numbercard_listview once for each new
 * row view. Butter Knife binds the row's three text views and its button into a holder, and the
 * holder is kept in the view's tag. A recycled view is returned as it is, and its holder is read
 * back from the tag.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;

import java.util.List;

public class NumberCardAdapter extends LGBaseAdapter<String>{
    public NumberCardAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflating with a null parent means the layout root's layout parameters are not
            // applied until the list attaches the view.
            convertView = mInflater.inflate(R.layout.item_numbercard_listview, null);
            ViewHolder viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }
    static class ViewHolder {
        @Bind(R.id.item_usermsg)
        TextView mItemUsermsg;
        @Bind(R.id.item_carmsg)
        TextView mItemCarmsg;
        @Bind(R.id.item_useraddress)
        TextView mItemUseraddress;
        @Bind(R.id.item_order)
        Button mItemOrder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
