// Stand-in for androidx.fragment FragmentTransaction: a list of fragment operations run on commit.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, null, containerViewId, tag));
        return this;
    }

    public FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment, container, 0, tag));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        ops.add(() -> manager.setDetached(fragment, false));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        ops.add(() -> manager.setDetached(fragment, true));
        return this;
    }

    /** Runs the operations at once (the stand-in does not defer them to a later main-thread pass). */
    public void commit() {
        commitNow();
    }

    public void commitAllowingStateLoss() {
        commitNow();
    }

    public void commitNow() {
        // Ops are cleared after copying, so a second commit runs only the ops queued since; the
        // real transaction throws IllegalStateException when committed twice.
        ArrayList<Runnable> run = new ArrayList<>(ops);
        ops.clear();
        for (Runnable op : run) {
            op.run();
        }
    }
}
