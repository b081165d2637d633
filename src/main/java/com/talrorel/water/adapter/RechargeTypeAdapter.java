/*
 * Shows recharge options as text cells that turn highlighted when tapped and go back to plain on a
 * second tap. The selection state lives in each view's tag: "2" means highlighted, and "1" or no
 * tag means plain. getView restyles a recycled view from its tag. A click toggles the tag and
 * redraws the list.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;

import java.util.List;

public class RechargeTypeAdapter extends LGBaseAdapter<String> {
    /**
     * Last view made highlighted. When another view is chosen, this one only gets its tag reset to
     * "1", and its restyle waits for the redraw that follows.
     */
    private TextView seclect;

    public RechargeTypeAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas);
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_type, null);
        }
        TextView tview = (TextView) view;
        creatview(tview);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setselect(tview);
                RechargeTypeAdapter.this.notifyDataSetChanged();
            }
        });
        tview.setText(mDatas.get(i));
        return view;
    }

    /**
     * A plain view becomes highlighted and the previous selection is marked plain. A highlighted
     * view tapped again turns plain, but seclect still points at it.
     */
    private void setselect(TextView tview) {
        String tag = (String) tview.getTag();
        if (tag == null || "1".equals(tag)) {
            if (seclect != null) {
                seclect.setTag("1");
            }
            tview.setBackgroundResource(R.drawable.gridview_text_blue_quan);
            tview.setTextColor(mContext.getResources().getColor(R.color.white));
            tview.setTag("2");
            seclect = tview;
        } else {
            tview.setBackgroundResource(R.drawable.gridview_text_whate_quan);
            tview.setTextColor(mContext.getResources().getColor(R.color.title_lan));
            tview.setTag("1");
        }

    }

    /**
     * Style comes from the view's tag alone, so it follows the view object rather than the list
     * position i.
     */
    private void creatview(TextView tview) {
        String tag = (String) tview.getTag();
        if (tag != null && !"1".equals(tag)) {
            tview.setBackgroundResource(R.drawable.gridview_text_blue_quan);
            tview.setTextColor(mContext.getResources().getColor(R.color.white));
            tview.setTag("2");
            seclect = tview;
        } else {
            tview.setBackgroundResource(R.drawable.gridview_text_whate_quan);
            tview.setTextColor(mContext.getResources().getColor(R.color.title_lan));
            tview.setTag("1");
        }
    }
}
