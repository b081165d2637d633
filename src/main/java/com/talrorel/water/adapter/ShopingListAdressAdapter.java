/*
 * Lists address choices as plain text rows and colours the selected row differently. The type
 * passed at construction decides which field of each entry is shown. The selected position set
 * from outside picks the highlight colour on the next redraw.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.ShopingListAdressBean;

import java.util.List;

/**
 * 选择地址  listview adapter
 */
public class ShopingListAdressAdapter extends LGBaseAdapter<ShopingListAdressBean.ResultEntity> {

    /**
     * 1 shows the county field and 2 the community name; any other value sets no text.
     */
    private int type = 0;
    /**
     * -1 means no row is highlighted.
     */
    private int secetitem = -1;

    public ShopingListAdressAdapter(Context context, int type, List<ShopingListAdressBean.ResultEntity> mlist) {
        super(context, mlist);
        this.type = type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHodler hodler = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textview, null);
            hodler = new ViewHodler();
            hodler.textView = (TextView) convertView.findViewById(R.id.text_view);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // With a type other than 1 or 2, a reused row keeps the text it showed before.
        switch (type) {
            case 1:
                hodler.textView.setText(mDatas.get(position).getCommunity_info_conty());
                break;
            case 2:
                hodler.textView.setText(mDatas.get(position).getCommunity_info_name());
                break;
        }
        // Both branches set a colour, so a reused row does not keep an old highlight.
        if (secetitem == position) {
            hodler.textView.setTextColor(mContext.getResources().getColor(R.color.title_lan));
        } else {
            hodler.textView.setTextColor(mContext.getResources().getColor(R.color.areatextcolor));
        }
        return convertView;
    }

    /**
     * Does not redraw the list; the caller must refresh it to show the change.
     */
    public void setSecetitem(int secetitem) {
        this.secetitem = secetitem;
    }

    class ViewHodler {
        TextView textView;
    }
}
