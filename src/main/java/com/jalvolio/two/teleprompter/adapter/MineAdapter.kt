package com.jalvolio.two.teleprompter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvolio.two.teleprompter.R

/**
 * Entries of the Mine tab: a title and, where it has one, a value such as the user's name.
 */
class MineAdapter(data: List<Pair<String, String>>) :
    BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_mine, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        holder.setText(R.id.tv_mine_title, item.first)
        holder.setText(R.id.tv_mine_value, item.second)
    }
}
