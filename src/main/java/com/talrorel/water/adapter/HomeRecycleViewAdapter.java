/*
 * Shows a list of strings in a RecyclerView using the car info item layout, and lets callers
 * remove rows with an animation. The row count comes from the list. Each holder looks up its six
 * text views once, when it is created.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrorel.water.R;

import java.util.List;

public class HomeRecycleViewAdapter extends RecyclerView.Adapter<HomeRecycleViewAdapter.ViewHolder> {


    private List<String> mDataSet;

    private Context context;

    public HomeRecycleViewAdapter(Context context, List<String> dataset) {
        mDataSet = dataset;
        this.context = context;
    }

    /**
     * Removes the entry from the shared list first and then reports the removal at the same
     * position, so the view can animate that row away. An index outside the list makes List.remove
     * throw before anything is reported.
     */
    public void removeItem(int position) {
        mDataSet.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_infeed_carinfo, null);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Finds its six views once per inflated row, so later binds do not need to search the view
     * tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView car_number, car_type, clear_number, my_clear_car, cosmetology_number, my_cosmetology_car;

        public ViewHolder(View itemView) {
            super(itemView);
            car_number = (TextView) itemView.findViewById(R.id.car_number);
            car_type = (TextView) itemView.findViewById(R.id.car_type);
            clear_number = (TextView) itemView.findViewById(R.id.clear_number);
            my_clear_car = (TextView) itemView.findViewById(R.id.my_clear_car);
            cosmetology_number = (TextView) itemView.findViewById(R.id.cosmetology_number);
            my_cosmetology_car = (TextView) itemView.findViewById(R.id.my_cosmetology_car);

        }
    }
}
