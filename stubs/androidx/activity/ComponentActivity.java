// Stand-in for androidx.activity ComponentActivity: a framework Activity with a lifecycle and the activity-result API.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.function.BiConsumer;

public class ComponentActivity extends Activity implements LifecycleOwner {
    /** Request codes handed to launchers start here, away from the small codes the app picks itself. */
    private static final int FIRST_REQUEST_CODE = 0xA000;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final SparseArray<BiConsumer<Integer, Intent>> resultHandlers = new SparseArray<>();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Each call gets its own request code; the callback gets the parsed result from onActivityResult. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
                                                                     final ActivityResultCallback<O> callback) {
        // Codes count up from 0xA000 in registration order, where the library's registry generates
        // random codes. Unlike the library, which throws once the activity has started, this stub
        // allows registration at any lifecycle state.
        final int requestCode = FIRST_REQUEST_CODE + resultHandlers.size();
        resultHandlers.put(requestCode, (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> handler = resultHandlers.get(requestCode);
        if (handler != null) {
            handler.accept(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
