// Stand-in for QMUI's QMUIWindowInsetLayout2: a plain FrameLayout container.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIWindowInsetLayout2 extends FrameLayout {

    public QMUIWindowInsetLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
