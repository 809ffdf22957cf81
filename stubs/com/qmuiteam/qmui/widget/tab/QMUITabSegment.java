// Stand-in for QMUI's QMUITabSegment: a horizontal row of icon+text tabs kept in step with a ViewPager.
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    private final List<QMUITab> tabs = new ArrayList<>();
    private ViewPager pager;
    private int selected;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public QMUITabBuilder tabBuilder() {
        return new QMUITabBuilder();
    }

    public void addTab(QMUITab tab) {
        tabs.add(tab);
    }

    /** Rebuilds the tab views from the added tabs. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> {
                select(index);
                if (pager != null) pager.setCurrentItem(index);
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(pager != null ? pager.getCurrentItem() : selected);
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // Titles are read once here; QMUI also watches the adapter and rebuilds the tabs when its
        // data changes.
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(tabBuilder().setText(String.valueOf(adapter.getPageTitle(i))).build(getContext()));
            }
            notifyDataChanged();
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            QMUITab tab = tabs.get(i);
            boolean on = i == index;
            TextView view = (TextView) getChildAt(i);
            view.setSelected(on);
            view.setTextColor(on ? tab.selectedColor : tab.normalColor);
            int size = on ? tab.selectedTextSize : tab.normalTextSize;
            if (size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            view.setCompoundDrawablesWithIntrinsicBounds(null, on ? tab.selectedDrawable : tab.normalDrawable, null, null);
        }
    }
}
