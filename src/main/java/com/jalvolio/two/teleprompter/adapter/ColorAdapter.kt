package com.jalvolio.two.teleprompter.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvolio.two.teleprompter.R

/**
 * Colour swatches; an entry that is not a colour (the last, "更多") shows its text instead.
 */
class ColorAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_color, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val view = holder.getView<TextView>(R.id.tv_color)
        try {
            view.setBackgroundColor(Color.parseColor(item))
            view.text = ""
        } catch (e: IllegalArgumentException) {
            view.setBackgroundColor(Color.LTGRAY)
            view.text = item
        }
    }
}
