// Stand-in for QMUI's QMUITabBuilder: collects one tab's icons, text, colours and text sizes (reusable for several tabs).
package com.qmuiteam.qmui.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class QMUITabBuilder {
    Drawable normalDrawable;
    Drawable selectedDrawable;
    CharSequence text = "";
    int normalColor = Color.GRAY;
    int selectedColor = Color.BLACK;
    int normalTextSize;
    int selectedTextSize;
    // Recorded only: this stand-in neither tints nor scales icons.
    float selectedIconScale = 1f;
    boolean dynamicChangeIconColor;
    boolean skinChangeWithTintColor;

    QMUITabBuilder() {
    }

    public QMUITabBuilder setNormalDrawable(Drawable drawable) {
        normalDrawable = drawable;
        return this;
    }

    /** setSelectedDrawable */
    public QMUITabBuilder g(Drawable drawable) {
        selectedDrawable = drawable;
        return this;
    }

    /** setText */
    public QMUITabBuilder i(String text) {
        this.text = text;
        return this;
    }

    /** setColor(normal, selected) */
    public QMUITabBuilder b(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        return this;
    }

    /** setDynamicChangeIconColor */
    public QMUITabBuilder c(boolean dynamic) {
        dynamicChangeIconColor = dynamic;
        return this;
    }

    /** skinChangeWithTintColor */
    public QMUITabBuilder k(boolean tint) {
        skinChangeWithTintColor = tint;
        return this;
    }

    /** setSelectedIconScale */
    public QMUITabBuilder h(float scale) {
        selectedIconScale = scale;
        return this;
    }

    /** setTextSize(normal, selected), in px */
    public QMUITabBuilder j(int normalTextSize, int selectedTextSize) {
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        return this;
    }

    public QMUITab build(Context context) {
        return new QMUITab(this);
    }
}
