// Stand-in for androidx.viewpager ViewPager: shows the current page of its adapter and keeps nearby pages created.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * The stub has no touch handling, so pages change only through setCurrentItem; the real ViewPager
 * also pages by swiping.
 */
public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** One entry per position: the adapter's object for a created page, null otherwise. */
    private final ArrayList<Object> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.pager = null;
            adapter.startUpdate(this);
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null) adapter.destroyItem(this, i, items.get(i));
            }
            adapter.finishUpdate(this);
            items.clear();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        if (adapter != null) populate();
    }

    public int getOffscreenPageLimit() {
        return offscreenPageLimit;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    /** Switches at once; smoothScroll is not animated by the stand-in. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        // onPageScrollStateChanged is never called by the stub; the real ViewPager reports
        // settling and idle states when it scrolls smoothly.
        for (OnPageChangeListener l : new ArrayList<>(listeners)) {
            if (changed) l.onPageSelected(item);
            l.onPageScrolled(item, 0f, 0);
        }
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Creates the pages within the offscreen limit of the current one, destroys the rest, then shows the current page. */
    void populate() {
        int count = adapter.getCount();
        current = Math.max(0, Math.min(current, count - 1));
        adapter.startUpdate(this);
        while (items.size() < count) items.add(null);
        for (int i = 0; i < items.size(); i++) {
            boolean keep = i < count && Math.abs(i - current) <= offscreenPageLimit;
            if (keep && items.get(i) == null) {
                items.set(i, adapter.instantiateItem(this, i));
            } else if (!keep && items.get(i) != null) {
                adapter.destroyItem(this, i, items.get(i));
                items.set(i, null);
            }
        }
        while (items.size() > count) items.remove(items.size() - 1);
        if (count > 0) adapter.setPrimaryItem(this, current, items.get(current));
        adapter.finishUpdate(this);
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    private void showIfCurrent(View child) {
        Object page = current < items.size() ? items.get(current) : null;
        // Only the current page's view is visible; neighbouring pages stay created but GONE, while
        // the real ViewPager lays them out beside it, off screen.
        child.setVisibility(page != null && adapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }

    /** Page views may arrive later (a fragment page creates its view when the activity starts). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) showIfCurrent(child);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) child.measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
