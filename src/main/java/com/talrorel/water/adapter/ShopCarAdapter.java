/*
 * Shows shopping-cart entries, each with a checkbox, package details, a price, a quantity and a
 * swipe-out delete button. A new row looks up its views once and keeps them in a tagged holder;
 * every call then rebinds that holder to the entry at its position. The checkbox writes the
 * selection straight into the entry, and the delete button removes the entry on the server, then
 * from the shared list. Image display options are built on the first bind and reused after that.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.control.ImageLoaderOptionControl;
import com.talrorel.water.customview.SlidingMenu;
import com.talrorel.water.model.returnbean.PackageInfo;
import com.talrorel.water.model.returnbean.ShopingCarBean;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.CharacterUtils;
import com.talrorel.water.utils.NetWorkUtils;
import com.talrorel.water.utils.ScreenControl;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ShopCarAdapter extends LGBaseAdapter<ShopingCarBean> {
    public ShopCarAdapter(Context context, List<ShopingCarBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only new rows size the delete button; recycled rows keep the width set when they were
        // created.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shopcar_listview, null);
            viewHolder = new ViewHolder();
            viewHolder.mItemImg = (ImageView) convertView.findViewById(R.id.item_img);
            viewHolder.mItemType = (TextView) convertView.findViewById(R.id.shoping_item_type);
            viewHolder.mItemDetail = (TextView) convertView.findViewById(R.id.item_detail);
            viewHolder.mItemAdd = (TextView) convertView.findViewById(R.id.item_add);
            viewHolder.mItemPrice = (TextView) convertView.findViewById(R.id.item_price);
            viewHolder.mItemPayNumber = (TextView) convertView.findViewById(R.id.item_pay_number);
            viewHolder.mDelete = (TextView) convertView.findViewById(R.id.delete);
            // The delete button is set to 24% of the screen width and fills the parent's height;
            // on a 1080-pixel screen that is 259 pixels.
            viewHolder.mDelete.setLayoutParams(new LinearLayout.LayoutParams((int) (new ScreenControl(mContext).getScreenWide() * 0.24), LinearLayout.LayoutParams.MATCH_PARENT));
            viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.item_checkbox);
            viewHolder.mSlidingMenu = (SlidingMenu) convertView.findViewById(R.id.slidingmenu);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ShopingCarBean shopingCarBean = mDatas.get(position);
        final PackageInfo packageX = shopingCarBean.getPackage_info();
        // A reused row may have been swiped open for another entry, so it is closed before
        // rebinding.
        viewHolder.mSlidingMenu.closeMenu();
        // The new listener must be in place before setChecked below. setChecked fires the
        // listener, and the old one would write this state into the entry the row showed before.
        viewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shopingCarBean.setSelect(isChecked);
            }
        });
        // Writes the entry's own selection to the box. Because of the listener, this also writes
        // the same value back to the entry.
        if (shopingCarBean.isSelect()) {
            viewHolder.mCheckBox.setChecked(true);
        } else {
            viewHolder.mCheckBox.setChecked(false);
        }
        // When the item has no package info, a recycled row is reset to a fresh row's look and its
        // delete button to none, so it shows and deletes nothing of the item it showed before.
        if (packageX != null) {
            viewHolder.mItemType.setText(packageX.getPackage_name());
            viewHolder.mItemDetail.setText(packageX.getPackage_discribe());
            // Always two decimals and at least one integer digit: 12 becomes "12.00" and 0.5
            // becomes "0.50".
            java.text.DecimalFormat df = new java.text.DecimalFormat("######0.00");
            List<PackageInfo.PackageCountEntity> package_count = packageX.getPackage_count();
            String countText = "";
            // Builds one line per count entry, using only the first count type of each. Types A×2
            // and B×3 give "AX2\nBX3\n". An empty count list gives an empty string.
            for (int i = 0; i < package_count.size(); i++) {
                PackageInfo.PackageCountEntity packageCountEntity = package_count.get(i);
                countText = countText + packageCountEntity.getPackage_count_type().get(0).getPackage_count_type() + "X" + packageCountEntity.getPackage_count_num() + "\n";
            }
            viewHolder.mItemAdd.setText(countText);

            // The price with a "¥" prefix goes through CharacterUtils with a colour string and
            // size 12, and "元" is then added after it.
            viewHolder.mItemPrice.setText(CharacterUtils.getChangeColorAndSize("¥" + df.format(packageX.getPackage_price()), "#FFE30420", 12));
            viewHolder.mItemPrice.append("元");
            viewHolder.mItemPayNumber.setText("X" + shopingCarBean.getPackage_num());

            // The listener captures this call's entry, so binding a recycled row again replaces it
            // with a listener for the new entry.
            viewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A selected entry is not deleted; the user is asked to clear the checkbox
                    // first.
                    if (shopingCarBean.isSelect()) {
                        Toast.makeText(mContext, "请取消选中再删除", Toast.LENGTH_SHORT).show();
                    } else {
                        HashMap<String, Object> params = new HashMap<String, Object>();
                        // The entry's shopping_id is the only request parameter.
                        params.put("shopping_id", shopingCarBean.getShopping_id());
                        NetWorkUtils.requestPHP(mContext, params, "http://www.shop-api.example/new/water/index.php/Home/Shopping/DelShopping", new NetWorkUtils.NetWorkUtilsCallbackPHP() {
                            @Override
                            public void onError(int i) {
                                // An error and a warning both show the same failure message and
                                // leave the list as it is.
                                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                // Removes the entry by object, not by position, so it still works
                                // if rows shifted while the request was pending.
                                mDatas.remove(shopingCarBean);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onWarn(String s) {
                                Toast.makeText(mContext, "删除失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

            // Built on first use and shared by every row of this adapter.
            if (displayImageOptions == null) {
                displayImageOptions = new ImageLoaderOptionControl().getItemDisplayImageOptions();
            }
            // Loads only the first image of the package into the row's image view.
            ImageLoader.getInstance().displayImage(AppUtils.getImagePath(packageX.getPackage_image().get(0).getPackage_imagepath()), viewHolder.mItemImg, displayImageOptions);


        } else {
            viewHolder.mItemType.setText("");
            viewHolder.mItemDetail.setText("");
            viewHolder.mItemAdd.setText("");
            viewHolder.mItemPrice.setText("");
            viewHolder.mItemPayNumber.setText("X" + shopingCarBean.getPackage_num());
            viewHolder.mDelete.setOnClickListener(null);
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.mItemImg);
            viewHolder.mItemImg.setImageResource(R.mipmap.defalut_img);
        }
        return convertView;
    }

    /**
     * Stays null until the first entry with package info is bound.
     */
    private DisplayImageOptions displayImageOptions;

    /**
     * The fields are private, but ShopCarAdapter can still use them because the class is nested
     * inside it.
     */
    static class ViewHolder {
        private TextView mItemDetail, mItemType, mItemPrice, mItemPayNumber, mDelete, mItemAdd;
        private ImageView mItemImg;
        private CheckBox mCheckBox;
        private SlidingMenu mSlidingMenu;
    }
}
