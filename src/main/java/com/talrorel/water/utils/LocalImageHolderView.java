/*
 * A banner page holder for ConvenientBanner. createView inflates homebaner_layout and keeps the
 * image view and two caption views, which UpdateUI then fills for each page, so createView must
 * run first. The ImageLoader and display options are fetched on first use and then reused. num
 * picks the caption mode; mode 1 adds weekday text from limitNumber, chosen through
 * AppUtils.StringData.
 */
package com.talrorel.water.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talrorel.water.R;
import com.talrorel.water.control.ImageLoaderOptionControl;

import java.util.ArrayList;
import java.util.List;

public class LocalImageHolderView implements Holder<String> {
    private ImageView mImageView;
    private DisplayImageOptions bannerDisplayImageOptions;
    private ImageLoader imageLoader;
    private List<String> bannerText = new ArrayList<>();
    /**
     * Caption mode: 1 gives a caption plus weekday text, 2 gives a caption only, and 3 or any
     * other value leaves the texts unchanged.
     */
    private int num = 1;
    private TextView textLeft;
    private TextView textRight;
    private String[] limitNumber = {"1 · 6", "2 · 7", "3 · 8", "4 · 9", "5 · 0"};

    public LocalImageHolderView(List<String> textList, int num) {
        bannerText = textList;
        this.num = num;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.homebaner_layout, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_img);
        // Image height is 51% of the screen width, so a 1080-pixel-wide screen gives 550.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (new ScreenControl(context).getScreenWide() * 0.51));
        mImageView.setLayoutParams(params);
        textLeft = (TextView) view.findViewById(R.id.banner_text_left);
        textRight = (TextView) view.findViewById(R.id.banner_text_right);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, String url) {
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
        }
        if (null == bannerDisplayImageOptions) {
            bannerDisplayImageOptions = new ImageLoaderOptionControl()
                    .getBannerDisplayImageOptions();

        }
        LogUtils.to("图片"+url);
        imageLoader.displayImage(url, mImageView, bannerDisplayImageOptions);

        switch (num) {
            case 1:
                // In modes 1 and 2, bannerText needs an entry for every position, or get throws.
                textLeft.setText(bannerText.get(position));
                String string = AppUtils.StringData();
                // Monday to Friday take limitNumber[0] to [4]. Saturday and Sunday get the label
                // with nothing after it, and the weekday follows GMT+8.
                if ("天".equals(string)) {
                    textRight.setText("今日限号：" + "");
                } else if ("一".equals(string)) {
                    textRight.setText("今日限号：" + limitNumber[0]);
                } else if ("二".equals(string)) {
                    textRight.setText("今日限号：" + limitNumber[1]);
                } else if ("三".equals(string)) {
                    textRight.setText("今日限号：" + limitNumber[2]);
                } else if ("四".equals(string)) {
                    textRight.setText("今日限号：" + limitNumber[3]);
                } else if ("五".equals(string)) {
                    textRight.setText("今日限号：" + limitNumber[4]);
                } else if ("六".equals(string)) {
                    textRight.setText("今日限号：" + "");
                }
                break;
            case 2:
                textLeft.setText(bannerText.get(position));
                break;
            case 3:
                break;
        }
    }

}
