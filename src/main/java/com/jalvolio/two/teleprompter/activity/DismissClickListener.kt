package com.jalvolio.two.teleprompter.activity

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Shared stateless button action that only closes the dialog. The index is ignored.
 */
object DismissClickListener : c.b {
    override fun a(
        dialog: b,
        index: Int
    ) {
        dialog.dismiss()
    }
}
