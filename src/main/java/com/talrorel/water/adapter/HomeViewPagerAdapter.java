/*
 * Builds the pages of a ViewPager from a list of cars: one page for each car, plus a last page for
 * adding one. instantiateItem inflates each page and fills in the car's brand, plate and logo. It
 * also sums the car's order counts into the wash and beauty numbers. The last page only gets a
 * click on its image, which opens the add address screen. getItemPosition returns POSITION_NONE,
 * so after notifyDataSetChanged every page is rebuilt from the current list.
 */
package com.talrorel.water.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.avtivity.AddServiceAddress;
import com.talrorel.water.model.returnbean.PageAddress;
import com.talrorel.water.utils.AppUtils;
import com.talrorel.water.utils.IntentUtils;

import java.util.List;

/**
 * 首页车辆信息
 */
public class HomeViewPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<PageAddress> list;
    private Context mContext;

    public HomeViewPagerAdapter(Context context, List<PageAddress> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // One more than the list size, so the add page comes last. An empty list still gives that
        // one page.
        return list.size() + 1;
    }

    /**
     * 最后一页用于添加车辆
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_infeed_carinfo, null);
        TextView my_clear_car = (TextView) view.findViewById(R.id.my_clear_car);
        TextView my_cosmetology_car = (TextView) view.findViewById(R.id.my_cosmetology_car);

        TextView car_number = (TextView) view.findViewById(R.id.car_number);
        TextView clear_number = (TextView) view.findViewById(R.id.clear_number);
        TextView cosmetology_number = (TextView) view.findViewById(R.id.cosmetology_number);

        TextView car_type = (TextView) view.findViewById(R.id.car_type);
        ImageView add_address = (ImageView) view.findViewById(R.id.add_address);

        // The wash and beauty buttons pass the whole list as JSON, plus this page's position, to
        // IntentUtils.startClearCar, labelled "我要洗车" or "我要美容".
        my_clear_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startClearCar(mContext, "我要洗车", new Gson().toJson(list), position);
            }
        });
        my_cosmetology_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startClearCar(mContext, "我要美容", new Gson().toJson(list), position);
            }
        });

        // Positions below the list size are cars; position list.size() is the add page.
        if(list.size() > position) {
            PageAddress pageAddress = list.get(position);
            car_type.setText(pageAddress.getCar_brand_name() + "  " + pageAddress.getCar_brand_model_name());
            car_number.setText(pageAddress.getCar_info_plate());

            // Sums order_num over every order count entry of every beauty service, so entries "2"
            // and "3" give 5. A null entity or a null count list adds nothing. If a number fails
            // to parse, the exception is caught and the rest of that entity's entries are skipped,
            // while sums already made are kept.
            List<PageAddress.FuWuListEntity> beautiful_list = pageAddress.getBeautiful_list();
            if(beautiful_list != null && beautiful_list.size() > 0) {
                int size = beautiful_list.size();
                int beautifulNum = 0;
                for (int i = 0; i < size; i++) {
                    PageAddress.FuWuListEntity fuWuListEntity = beautiful_list.get(i);
                    try {
                        if (fuWuListEntity != null) {
                            List<PageAddress.FuWuListEntity.OrderCountInfoEntity> order_count_info = fuWuListEntity.getOrder_count_info();
                            if (order_count_info != null && order_count_info.size() > 0) {
                                int size1 = order_count_info.size();
                                for (int j = 0; j < size1; j++) {
                                    beautifulNum += Integer.valueOf(order_count_info.get(j).getOrder_num());
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                cosmetology_number.setText(beautifulNum + "");
            } else {
                cosmetology_number.setText("0");
            }

            // The same summing over the other services sets the wash count.
            List<PageAddress.FuWuListEntity> not_beautiful_list = pageAddress.getNot_beautiful_list();
            if(not_beautiful_list != null && not_beautiful_list.size() > 0) {
                int size = not_beautiful_list.size();
                int notBeautifulNum = 0;
                for (int i = 0; i < size; i++) {
                    PageAddress.FuWuListEntity fuWuListEntity = not_beautiful_list.get(i);
                    try {
                        if (fuWuListEntity != null) {
                            List<PageAddress.FuWuListEntity.OrderCountInfoEntity> order_count_info = fuWuListEntity.getOrder_count_info();
                            if (order_count_info != null && order_count_info.size() > 0) {
                                int size1 = order_count_info.size();
                                for (int j = 0; j < size1; j++) {
                                    notBeautifulNum += Integer.valueOf(order_count_info.get(j).getOrder_num());
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                clear_number.setText(notBeautifulNum + "");
            } else {
                clear_number.setText("0");
            }

            ImageLoader.getInstance().displayImage(AppUtils.getImagePath(pageAddress.getCar_brand_logo()), add_address);
        }else{
            // Only the add page listens for clicks on this image; car pages use it to show the
            // brand logo.
            add_address.setOnClickListener(this);
        }
        // The page must be added to the container here and removed in destroyItem. The returned
        // view is the key that isViewFromObject compares.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            //添加地址
            case R.id.add_address:
                mContext.startActivity(new Intent(mContext, AddServiceAddress.class));
                break;
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its place, so every page is destroyed and rebuilt
        // when the data changes.
        return POSITION_NONE;
    }

}
