// Stand-in for androidx.fragment FragmentPagerAdapter: pager pages that are fragments, added through the FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    /** Only the current page is resumed; the others stay started. */
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager manager;
    private final int behavior;
    private FragmentTransaction transaction;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager) {
        this(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    public FragmentPagerAdapter(FragmentManager manager, int behavior) {
        this.manager = manager;
        this.behavior = behavior;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) transaction = manager.beginTransaction();
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container, fragment, tag);
        }
        // With BEHAVIOR_SET_USER_VISIBLE_HINT this stub calls neither setMenuVisibility nor
        // setUserVisibleHint, which the real adapter sets to false for pages that are not primary,
        // and every page may be resumed.
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT && fragment != primary) fragment.maxState = Fragment.STARTED;
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = manager.beginTransaction();
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment == primary) return;
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            if (primary != null) manager.setMaxState(primary, Fragment.STARTED);
            manager.setMaxState(fragment, Fragment.RESUMED);
        }
        primary = fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            FragmentTransaction t = transaction;
            transaction = null;
            t.commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
