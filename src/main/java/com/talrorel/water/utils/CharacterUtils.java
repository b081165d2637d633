/*
 * Builds styled SpannableStringBuilder text in three ways: colour over the whole string; colour
 * plus a size change for three characters from the first dot; or colour from the first separator
 * to the end. Colour strings go through Color.parseColor, which throws IllegalArgumentException on
 * a value it cannot parse.
 */
package com.talrorel.water.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

//改变字符串颜色和大小
public class CharacterUtils {

    //设置字体颜色
    public static SpannableStringBuilder getChangeColorText(String content, String color) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(color));
        stringBuilder.setSpan(redSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    //设置字体颜色  部分字体大小
    public static SpannableStringBuilder getChangeColorAndSize(String content, String color, int size) {
        String[] split = content.split("[.]");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);

        ForegroundColorSpan redSpan1 = new ForegroundColorSpan(Color.parseColor(color));
        stringBuilder.setSpan(redSpan1, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int length = split[0].length();
        AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(size, true);//第二个参数boolean  dip
        // Sizes the three characters starting at the first dot, so 12.50 resizes .50. Content
        // needs at least three characters from the first dot. Without a dot the range starts at
        // the end and setSpan throws.
        stringBuilder.setSpan(absoluteSize, length, length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    //根据符号截取字体
    public static SpannableStringBuilder getChangeColorText(String content, String color, String regular) {
        // Every character of regular becomes a separator inside the character class. For 价格:20
        // with :, split[0] is 价格, so colouring starts at index 2.
        String[] split = content.split("[" + regular + "]");
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(color));
        int length = split[0].length();
        stringBuilder.setSpan(redSpan, length, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

}
