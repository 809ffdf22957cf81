/*
 * Dialog action that only dismisses its dialog; it is the cancel action when deleting a script.
 */
package com.jalvolio.two.teleprompter.fragment

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DeleteCancelListener :QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        dialog!!.dismiss()
    }

}
