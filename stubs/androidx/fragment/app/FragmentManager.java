// Stand-in for androidx.fragment FragmentManager: keeps an activity's fragments and moves them along with it.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // With two fragments under one tag this returns the first added, whereas androidx searches
        // from the most recently added fragment.
        for (Fragment f : fragments) {
            if (tag != null && tag.equals(f.tag)) return f;
        }
        return null;
    }

    /** Called by the activity as it moves through its lifecycle. */
    void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            move(f);
        }
    }

    void move(Fragment f) {
        if (f.manager != this) return;
        f.moveTo(Math.min(f.detached ? Fragment.CREATED : state, f.maxState));
    }

    void add(Fragment f, ViewGroup container, int containerId, String tag) {
        if (f.manager != null) throw new IllegalStateException("Fragment already added: " + f);
        f.manager = this;
        f.container = container;
        f.containerId = containerId;
        f.tag = tag;
        f.detached = false;
        fragments.add(f);
        move(f);
    }

    void remove(Fragment f) {
        if (!fragments.remove(f)) return;
        f.moveTo(Fragment.INITIALIZING);
        f.manager = null;
    }

    void setDetached(Fragment f, boolean detached) {
        f.detached = detached;
        move(f);
    }

    void setMaxState(Fragment f, int maxState) {
        f.maxState = maxState;
        move(f);
    }
}
