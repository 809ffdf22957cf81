/*
 * Pairs a display title and icon resource with a camera filter type, and builds the fixed list of
 * choices a filter picker can show. Each item is immutable. getFilterModels creates a new list on
 * every call, so one caller's changes never reach another's. The list order is the display order,
 * with the Original type first.
 */
package com.jalvolio.two.teleprompter.entity;

import com.atech.glcamera.utils.FilterFactory;
import com.jalvolio.two.teleprompter.R;

import java.util.ArrayList;
import java.util.List;

public class FilterModel {
    /**
     * Label shown for the filter.
     */
    private final String title;
    /**
     * Drawable resource id of the filter's preview icon.
     */
    private final int img;
    /**
     * Value handed to the camera library's FilterFactory when this entry is chosen.
     */
    private final FilterFactory.FilterType filterType;

    public FilterModel(String title, int img, FilterFactory.FilterType filterType) {
        this.title = title;
        this.img = img;
        this.filterType = filterType;
    }


    /**
     * Returns a fresh ArrayList of sixteen entries in a fixed order. Position in this list is the
     * only index an entry has, so adding or removing a line shifts every entry after it.
     */
    public static List<FilterModel> getFilterModels() {
        List<FilterModel> filterModels = new ArrayList<>();
        // Index 0 is the Original type, the first choice shown.
        filterModels.add(new FilterModel("原图", R.drawable.default_icon, FilterFactory.FilterType.Original));
        filterModels.add(new FilterModel("日出", R.drawable.sunrise_icon, FilterFactory.FilterType.Sunrise));
        filterModels.add(new FilterModel("日落", R.drawable.sunset_icon, FilterFactory.FilterType.Sunset));
        filterModels.add(new FilterModel("黑白", R.drawable.blackwhite_icon, FilterFactory.FilterType.BlackWhite));
        filterModels.add(new FilterModel("白猫", R.drawable.white_cat_icon, FilterFactory.FilterType.WhiteCat));
        filterModels.add(new FilterModel("黑猫", R.drawable.black_cat_icon, FilterFactory.FilterType.BlackCat));
        filterModels.add(new FilterModel("健康", R.drawable.healthy_icon, FilterFactory.FilterType.Healthy));
        filterModels.add(new FilterModel("樱花", R.drawable.sakura_icon, FilterFactory.FilterType.Sakura));
        filterModels.add(new FilterModel("浪漫", R.drawable.romance_icon, FilterFactory.FilterType.Romance));
        filterModels.add(new FilterModel("拿铁", R.drawable.latte_icon, FilterFactory.FilterType.Latte));
        filterModels.add(new FilterModel("温暖", R.drawable.warm_icon, FilterFactory.FilterType.Warm));
        filterModels.add(new FilterModel("安静", R.drawable.calm_icon, FilterFactory.FilterType.Calm));
        filterModels.add(new FilterModel("寒冷", R.drawable.cool_icon, FilterFactory.FilterType.Cool));
        filterModels.add(new FilterModel("复古", R.drawable.antique_icon, FilterFactory.FilterType.Antique));
        filterModels.add(new FilterModel("Amaro", R.drawable.amaro_icon, FilterFactory.FilterType.Amaro));
        filterModels.add(new FilterModel("Brannan", R.drawable.brannan_icon, FilterFactory.FilterType.Brannan));
        return filterModels;
    }

    public FilterFactory.FilterType getFilterType() {
        return filterType;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
