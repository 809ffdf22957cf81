// Stand-in for androidx.fragment FragmentActivity: an activity whose fragments follow its lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.dispatch(Fragment.CREATED);
    }

    /** Fragment views are created here, once the activity's own onCreate has set its content. */
    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatch(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
