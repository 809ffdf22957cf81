// Stand-in for QMUI's QMUIDialogAction: one dialog button (text, optional icon, listener) shown as a clickable TextView.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.widget.TextView;

public class QMUIDialogAction {
    private final CharSequence text;
    private final int iconRes;
    private final ActionListener listener;

    /**
     * Package-private here, so only the builders create actions; QMUI's class has public
     * constructors.
     */
    QMUIDialogAction(CharSequence text, int iconRes, ActionListener listener) {
        this.text = text;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    TextView buildView(final QMUIDialog dialog, final int index) {
        Context context = dialog.getContext();
        TextView view = QMUIDialog.textView(context, text, 15);
        if (iconRes != 0) view.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onClick(dialog, index);
        });
        return view;
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
