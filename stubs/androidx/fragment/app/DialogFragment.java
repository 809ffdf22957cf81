// Stand-in for androidx.fragment DialogFragment: a fragment shown in a framework Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    /** Removes the fragment; its dialog is dismissed as the view goes. */
    public void dismiss() {
        if (manager != null) manager.beginTransaction().remove(this).commit();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** By default a plain dialog; its content is the view onCreateView returns. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    void performCreateView() {
        dialog = onCreateDialog(null);
        super.performCreateView();
        View view = getView();
        if (view != null && view.getParent() == null) dialog.setContentView(view);
        // Closing the dialog (back, outside touch, cancel) removes the fragment as well.
        dialog.setOnDismissListener(d -> {
            if (isAdded()) dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
    }
}
