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

    public QMUITabBuilder setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        return this;
    }

    public QMUITabBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public QMUITabBuilder setColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        return this;
    }

    public QMUITabBuilder setDynamicChangeIconColor(boolean dynamic) {
        dynamicChangeIconColor = dynamic;
        return this;
    }

    public QMUITabBuilder skinChangeWithTintColor(boolean tint) {
        skinChangeWithTintColor = tint;
        return this;
    }

    public QMUITabBuilder setSelectedIconScale(float scale) {
        selectedIconScale = scale;
        return this;
    }

    /** Normal and selected text sizes, in px. */
    public QMUITabBuilder setTextSize(int normalTextSize, int selectedTextSize) {
        this.normalTextSize = normalTextSize;
        this.selectedTextSize = selectedTextSize;
        return this;
    }

    /**
     * The context goes unused here; QMUI's build reads the tab's resources and skin values through
     * it.
     */
    public QMUITab build(Context context) {
        return new QMUITab(this);
    }
}
