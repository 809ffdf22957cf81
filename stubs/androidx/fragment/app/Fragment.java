// Stand-in for androidx.fragment Fragment: a piece of an activity's screen whose lifecycle its FragmentManager drives.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    int state = INITIALIZING;
    /** Highest state the manager may move this fragment to (a pager caps pages that are not current). */
    int maxState = RESUMED;
    boolean detached;
    String tag;
    FragmentManager manager;
    FragmentActivity host;
    ViewGroup container;
    int containerId;
    private View view;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Context getContext() {
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final FragmentActivity requireActivity() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return host;
    }

    public View getView() {
        return view;
    }

    public final View requireView() {
        if (view == null) throw new IllegalStateException("Fragment " + this + " has no view now.");
        return view;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final boolean isAdded() {
        return host != null && manager != null;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final String getTag() {
        return tag;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Calls the lifecycle callbacks one step at a time until the fragment reaches the target state. */
    void moveTo(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                host = manager.activity;
                onAttach(host);
                // onCreate always gets null here, as does onCreateView below; the real Fragment
                // passes the saved-state Bundle when it is being recreated.
                onCreate(null);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            } else if (state == CREATED) {
                performCreateView();
            } else if (state == VIEW_CREATED) {
                onStart();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
            } else {
                onResume();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
            state++;
        }
        while (state > target) {
            if (state == RESUMED) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
            } else if (state == STARTED) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onStop();
            } else if (state == VIEW_CREATED) {
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view = null;
            } else {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroy();
                onDetach();
                host = null;
            }
            state--;
        }
    }

    /** Creates the view and puts it into the container given to the transaction, if any. */
    void performCreateView() {
        // A containerId with no matching view leaves parent null, and the view is then never added
        // to any container; the real FragmentManager throws IllegalArgumentException instead.
        ViewGroup parent = container != null ? container
                : containerId != 0 ? (ViewGroup) host.findViewById(containerId) : null;
        view = onCreateView(LayoutInflater.from(host), parent, null);
        if (view == null) return;
        if (parent != null && view.getParent() == null) parent.addView(view);
        onViewCreated(view, null);
    }
}
