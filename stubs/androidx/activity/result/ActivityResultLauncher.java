// Stand-in for androidx.activity ActivityResultLauncher: starts the registered request with an input.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
