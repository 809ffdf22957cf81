/*
 * Shows each filter as its image resource and its title in one list row.
 */
package com.jalvolio.two.teleprompter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.entity.FilterModel

class FilterAdapter(data: List<FilterModel>) : BaseQuickAdapter<FilterModel, BaseViewHolder>(R.layout.item_filter, data) {

    /**
     * item.img must be a drawable resource id, since it goes to setImageResource.
     */
    override fun convert(holder: BaseViewHolder, item: FilterModel) {
        holder.setImageResource(R.id.iv_filter, item.img)
        holder.setText(R.id.tv_filter, item.title)
    }
}
