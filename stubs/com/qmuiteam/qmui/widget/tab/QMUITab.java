// Stand-in for QMUI's QMUITab: the icons, text, colours and sizes of one tab, as built by QMUITabBuilder.
package com.qmuiteam.qmui.widget.tab;

import android.graphics.drawable.Drawable;

public class QMUITab {
    final Drawable normalDrawable;
    final Drawable selectedDrawable;
    final CharSequence text;
    final int normalColor;
    final int selectedColor;
    final int normalTextSize;
    final int selectedTextSize;

    QMUITab(QMUITabBuilder b) {
        normalDrawable = b.normalDrawable;
        selectedDrawable = b.selectedDrawable != null ? b.selectedDrawable : b.normalDrawable;
        text = b.text;
        normalColor = b.normalColor;
        selectedColor = b.selectedColor;
        normalTextSize = b.normalTextSize;
        selectedTextSize = b.selectedTextSize;
    }
}
