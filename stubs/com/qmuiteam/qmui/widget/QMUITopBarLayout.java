// Stand-in for QMUI's QMUITopBarLayout: a bar with a centred title and left/right button areas, built from framework views.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBarLayout extends FrameLayout {
    private final TextView title;
    private final LinearLayout left;
    private final LinearLayout right;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 48));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setSingleLine();
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        left = area(Gravity.START | Gravity.CENTER_VERTICAL);
        right = area(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private LinearLayout area(int gravity) {
        LinearLayout area = new LinearLayout(getContext());
        area.setGravity(Gravity.CENTER_VERTICAL);
        addView(area, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        return area;
    }

    private QMUIAlphaImageButton imageButton(LinearLayout area, int drawableRes, int viewId, CharSequence description) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableRes);
        button.setContentDescription(description);
        button.setBackground(null);
        button.setScaleType(ImageView.ScaleType.CENTER);
        area.addView(button, new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(getContext(), 48), ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    public TextView setTitle(String text) {
        title.setText(text);
        return title;
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        // A platform icon stands in here; QMUI's back button uses its own back-arrow icon from its
        // theme.
        return imageButton(left, android.R.drawable.ic_menu_revert, View.NO_ID, "返回");
    }

    /** Adds an image button on the left. */
    public QMUIAlphaImageButton addLeftImageButton(int drawableRes, int viewId) {
        return imageButton(left, drawableRes, viewId, getResources().getResourceEntryName(drawableRes));
    }

    /** Adds an image button on the right. */
    public QMUIAlphaImageButton addRightImageButton(int drawableRes, int viewId) {
        return imageButton(right, drawableRes, viewId, getResources().getResourceEntryName(drawableRes));
    }

    /** Adds a text button on the right. */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setBackground(null);
        right.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    /** Sets the background alpha, 0 (transparent) to 255. */
    public void setBackgroundAlpha(int alpha) {
        Drawable background = getBackground();
        if (background != null) background.mutate().setAlpha(alpha);
    }
}
