// Stand-in for GLCamera's FilterFactory: only the filter names the app offers (no GL filters here).
package com.atech.glcamera.utils;

public class FilterFactory {

    public enum FilterType {
        Original, Sunrise, Sunset, BlackWhite, WhiteCat, BlackCat, Healthy, Sakura, Romance, Latte, Warm, Calm, Cool,
        Antique, Amaro, Brannan
    }
}
