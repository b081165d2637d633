/*
 * Supplies a cover flow with one image per car, each item a third of the screen width.
 * getCoverFlowItem reuses views through a holder kept in the tag and loads the image from the
 * item's path. It uses display options that are made once, on first use. getItem wraps the index
 * around the list and returns an empty placeholder when the list is empty.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dalong.francyconverflow.FancyCoverFlow;
import com.dalong.francyconverflow.FancyCoverFlowAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.control.ImageLoaderOptionControl;
import com.talrorel.water.model.MyCarBean;
import com.talrorel.water.utils.AppUtils;

import java.util.List;

public class MyFancyCoverFlowAdapter extends FancyCoverFlowAdapter {
    private Context mContext;
    private DisplayImageOptions options;

    public List<MyCarBean> list;

    public MyFancyCoverFlowAdapter(Context context, List<MyCarBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (reuseableView == null) {
            reuseableView = LayoutInflater.from(mContext).inflate(R.layout.item_fancycoverflow, null);
            // The width is set only when the view is first made: a screen 1080 pixels wide gives
            // 360 per item. Recycled views keep that width.
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();

            reuseableView.setLayoutParams(new FancyCoverFlow.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.image = (ImageView) reuseableView.findViewById(R.id.profile_image);
            reuseableView.setTag(holder);
        } else {
            holder = (ViewHolder) reuseableView.getTag();
        }
        //从getItem里面获取数据  在用ImagerLoader去加载相应的图片
        MyCarBean item = getItem(i);
        // If the image path is empty, nothing is loaded: a recycled view drops any load still
        // running for the previous item and shows the default image.
        String imagePath = AppUtils.getImagePath(item.getImage());
        if (!TextUtils.isEmpty(imagePath)) {
            // The options are built once and kept in the field for all later items.
            if (options == null) {
                ImageLoaderOptionControl optionControl = new ImageLoaderOptionControl();
                options = optionControl.getAddressDisplayImageOptions();
            }
            ImageLoader.getInstance().displayImage(imagePath, holder.image, options);
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.image);
            holder.image.setImageResource(R.mipmap.defalut_img);
        }
        return reuseableView;
    }

    @Override
    public int getCount() {
        int size = list.size();
        if (size < 1) {
            size = 0;
        }
        return size;
    }

    @Override
    public MyCarBean getItem(int i) {
        // The index wraps by the list size, so with three cars index 4 returns the second car (4 %
        // 3 = 1). An empty list gives a new bean with three empty strings instead of failing.
        int size = list.size();
        if (size < 1) {

            return new MyCarBean("", "", "");
        } else {
            return list.get(i % size);
        }

    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, with no wrapping, so it can differ for two positions that
        // show the same car.
        return i;
    }

    static class ViewHolder {
        ImageView image;
    }
}
