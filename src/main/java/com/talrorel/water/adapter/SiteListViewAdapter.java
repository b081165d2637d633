/*
 * Shows strings through ArrayAdapter's standard row handling and gives the selected row a grey
 * background. The constructors pass their arguments straight to the matching ArrayAdapter ones.
 * setSecetItem only records the position, and getView applies it when rows are drawn.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.talrorel.water.R;

import java.util.List;

public class SiteListViewAdapter extends ArrayAdapter<String> {
    /**
     * -1 means no row is selected, so every row is white.
     */
    private int secetItem = -1;

    public SiteListViewAdapter(Context context, int resource) {
        super(context, resource);
    }

    public SiteListViewAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SiteListViewAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SiteListViewAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public SiteListViewAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SiteListViewAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    /**
     * Does not redraw the list, so the new background shows only after the list is refreshed.
     */
    public void setSecetItem(int secetItem) {
        this.secetItem = secetItem;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter creates or reuses the row and sets its text; this method only changes the
        // background.
        View view = super.getView(position, convertView, parent);
        // Both branches set a colour because reused rows would otherwise keep the grey of an old
        // selection.
        if (secetItem == position) {
            view.setBackgroundColor(parent.getContext().getResources().getColor(R.color.bg_hui));
        } else {
            view.setBackgroundColor(parent.getContext().getResources().getColor(R.color.white));

        }
        return view;
    }
}
