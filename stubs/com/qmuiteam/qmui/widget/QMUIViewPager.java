// Stand-in for QMUI's QMUIViewPager: androidx ViewPager that records whether swiping is allowed (no swiping here).
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class QMUIViewPager extends ViewPager {
    private boolean swipeable = true;

    public QMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }
}
