/*
 * Shared dialog action listener that only dismisses the dialog whose button was tapped.
 */
package com.jalvolio.two.teleprompter.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DismissClickListener : QMUIDialogAction.ActionListener {
    override fun onClick(
        dialog: QMUIDialog?,
        index: Int
    ) {
        dialog!!.dismiss()
    }
}
