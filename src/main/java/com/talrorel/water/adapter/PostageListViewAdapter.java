/*
 * Renders each postage package as a list row showing its name, description, price, paid count and
 * first image. The price is a yuan sign, then the amount with ".00" passed through CharacterUtils
 * with a colour and size, then a unit suffix. Rows are recycled through a ViewHolder kept as the
 * view's tag. The image loader and its display options are made on the first row and then shared
 * by every later row.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.control.ImageLoaderOptionControl;
import com.talrorel.water.model.PostageTypeBean;
import com.talrorel.water.model.returnbean.ImageBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.CharacterUtils;

import java.util.List;

public class PostageListViewAdapter extends LGBaseAdapter<PostageTypeBean.ResultBean> {

    private ImageLoader mImageLoader;
    private DisplayImageOptions mDisplayImageOptions;

    public PostageListViewAdapter(Context mContext, List<PostageTypeBean.ResultBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflation only happens when the list has no view to recycle; the holder made here then
        // comes back through the tag each time this view is reused.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.postage_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PostageTypeBean.ResultBean resultBean = mDatas.get(position);
        holder.mItemType.setText(resultBean.getPackage_name());
        holder.mItemDetail.setText(resultBean.getPackage_discribe());
        // setText first and then two appends build the price in order, so for a package price of
        // 30 the row reads ￥, the styled 30.00, then 元. Starting with setText also drops the price
        // a recycled view still showed.
        holder.mItemPrice.setText("￥");
        holder.mItemPrice.append(CharacterUtils.getChangeColorAndSize(
                resultBean.getPackage_price() + ".00", "#FFE30420",
                12));
        holder.mItemPrice.append("元");
        holder.mItemPayNumber.setText(
                resultBean.getPackage_paynum() + "人付款");

        // Created on first use rather than in the constructor; both fields then last for the
        // adapter's life.
        if (mImageLoader == null) {
            mImageLoader = ImageLoader.getInstance();
        }
        if (mDisplayImageOptions == null) {
            mDisplayImageOptions = new ImageLoaderOptionControl().getItemDisplayImageOptions();
        }
        List<ImageBean> imageList = resultBean.getPackage_image_info();
        // Rows with no images get the empty-path image, which also drops a load that a recycled
        // view still had running for an earlier row.
        if (imageList != null && imageList.size() > 0) {
            // Only the first image of the package is shown, its stored path passed through
            // AppUtils.getImagePath before loading.
            String imagePath = AppUtils.getImagePath(imageList.get(0).getPackage_imagepath());
            System.out.println("imagePath"+imagePath);
            mImageLoader.displayImage(imagePath, holder.mItemImg, mDisplayImageOptions);
        } else {
            mImageLoader.displayImage(null, holder.mItemImg, mDisplayImageOptions);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_img)
        ImageView mItemImg;
        @Bind(R.id.item_isnew)
        ImageView mItemIsnew;
        @Bind(R.id.item_type)
        TextView mItemType;
        @Bind(R.id.item_detail)
        TextView mItemDetail;
        @Bind(R.id.item_price)
        TextView mItemPrice;
        @Bind(R.id.item_pay_number)
        TextView mItemPayNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
