// Stand-in for material BottomSheetDialog: a framework Dialog shown full width at the bottom of the screen.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheetDialog extends Dialog {
    private boolean dismissWithAnimation;

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(true);
    }

    /** The window is placed once the theme's layout is in, since a floating theme resets it. */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (dismissWithAnimation) window.setWindowAnimations(android.R.style.Animation_InputMethod);
    }

    /** The sheet slides out downwards when it goes. */
    public void setDismissWithAnimation(boolean dismissWithAnimation) {
        this.dismissWithAnimation = dismissWithAnimation;
    }
}
