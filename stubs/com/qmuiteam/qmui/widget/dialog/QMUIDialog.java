// Stand-in for QMUI's QMUIDialog and its menu/message builders, built on android.app.Dialog with plain framework views.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    static TextView textView(Context context, CharSequence text, int sizeSp) {
        TextView view = new TextView(context);
        int pad = QMUIDisplayHelper.dp2px(context, 16);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setText(text);
        return view;
    }

    static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        return column;
    }

    public static class MenuDialogBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            this.context = context;
        }

        public MenuDialogBuilder addItems(String[] items, DialogInterface.OnClickListener listener) {
            for (String item : items) {
                this.items.add(item);
                listeners.add(listener);
            }
            return this;
        }

        public QMUIDialog show() {
            // Theme 0 gives the platform's default dialog theme here, not QMUI's own dialog style.
            final QMUIDialog dialog = new QMUIDialog(context, 0);
            LinearLayout column = column(context);
            for (int i = 0; i < items.size(); i++) {
                final int which = i;
                final DialogInterface.OnClickListener listener = listeners.get(i);
                TextView item = textView(context, items.get(i), 16);
                item.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(dialog, which);
                });
                column.addView(item);
            }
            dialog.setContentView(column);
            dialog.show();
            return dialog;
        }
    }

    public static class MessageDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private boolean cancelable = true;
        private final List<QMUIDialogAction> actions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Also on touch outside. */
        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(text, 0, listener));
            return this;
        }

        /** The prop (emphasis) draws no differently here. */
        public MessageDialogBuilder addAction(int iconRes, String text, int prop, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(text, iconRes, listener));
            return this;
        }

        /** A style resource becomes the dialog theme, any other resource the dialog's background. */
        public QMUIDialog create(int res) {
            boolean style = res != 0 && "style".equals(context.getResources().getResourceTypeName(res));
            // With 0 or a non-style resource, the dialog gets the platform's default theme here,
            // while QMUI's builder applies its own dialog style by default.
            QMUIDialog dialog = new QMUIDialog(context, style ? res : 0);
            LinearLayout column = column(context);
            if (res != 0 && !style) column.setBackgroundResource(res);
            if (title != null) column.addView(textView(context, title, 18));
            if (message != null) column.addView(textView(context, message, 15));
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                row.addView(actions.get(i).buildView(dialog, i));
            }
            column.addView(row);
            dialog.setContentView(column);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create(0);
            dialog.show();
            return dialog;
        }
    }
}
