/*
 * Fills a list view with the user's service packages, one row per OrderInfoEntity. getView reuses
 * rows through the holder in the view tag and builds the detail line piece by piece, with coloured
 * counts from CharacterUtils. Rows with package type "6" then show the recommend title and replace
 * that line with the package description; other rows hide the title.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talrorel.water.R;
import com.talrorel.water.model.returnbean.HomePagerAddressBean;
import com.talrorel.water.model.returnbean.PageAddress;
import com.talrorel.water.utils.CharacterUtils;

import java.util.List;

public class CosmentologyProjectAdapter extends LGBaseAdapter<HomePagerAddressBean.ResultEntity.OrderInfoEntity> {

    public CosmentologyProjectAdapter(Context context, List<HomePagerAddressBean.ResultEntity.OrderInfoEntity> datas) {
        super(context, datas);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.myprojiect_listview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomePagerAddressBean.ResultEntity.OrderInfoEntity orderNotPayBean = mDatas.get(position);
        // Reads the booked count as the package number minus the first count entry's order number,
        // so "10" and "3" give "已预约7". Any exception here, such as non-numeric text or no count
        // entries, switches to "共" followed by the raw package number.
        try {
            holder.mItemDetail.setText("已预约");
            holder.mItemDetail.append(CharacterUtils.getChangeColorText("" + (Integer.valueOf(orderNotPayBean.getOrder_package_num()) - Integer.valueOf(orderNotPayBean.getOrder_count_info().get(0).getOrder_num())), "#FFE30420"));
        }catch (Exception e){
            holder.mItemDetail.setText("共");
            holder.mItemDetail.append(CharacterUtils.getChangeColorText(orderNotPayBean.getOrder_package_num(), "#FFE30420"));
        }
        // Whichever branch ran, the line continues with "次剩余" and the first entry's order number,
        // so the example reads 已预约7次剩余3次.
        holder.mItemDetail.append("次");
        holder.mItemDetail.append("剩余");
        // With no order count info nothing is left, so the remaining count shows 0.
        List<PageAddress.FuWuListEntity.OrderCountInfoEntity> counts = orderNotPayBean.getOrder_count_info();
        holder.mItemDetail.append(CharacterUtils.getChangeColorText(counts == null || counts.isEmpty() ? "0" : counts.get(0).getOrder_num(), "#FFE30420"));
        holder.mItemDetail.append("次");
        // Package type "6" rows show the recommend title and the package details.
        if ("6".equals(orderNotPayBean.getPackage_type())) {
            holder.mItemRecommendTitle.setVisibility(View.VISIBLE);
            HomePagerAddressBean.ResultEntity.OrderInfoEntity.PackageInfoEntity package_info = orderNotPayBean.getPackage_info();
            holder.mItemType.setText(CharacterUtils.getChangeColorAndSize(package_info.getPackage_name(), "#FFE30420",12));
            // setText replaces the whole count line built above, so type 6 rows show only the
            // description.
            holder.mItemDetail.setText(package_info.getPackage_discribe());
            holder.mItemBuy.setText("立即购买");
        } else {
            holder.mItemRecommendTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's views, filled by ButterKnife.bind through
     * CosmentologyProjectAdapter$ViewHolder$$ViewBinder and kept in the row's tag for reuse.
     */
    static class ViewHolder {
        @Bind(R.id.item_recommend)
        TextView mItemRecommend;
        @Bind(R.id.item_recommend_more)
        TextView mItemRecommendMore;
        @Bind(R.id.item_recommend_title)
        LinearLayout mItemRecommendTitle;
        @Bind(R.id.item_type)
        TextView mItemType;
        @Bind(R.id.item_detail)
        TextView mItemDetail;
        @Bind(R.id.item_buy)
        TextView mItemBuy;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
