/*
 * Binds each TeleprompterModel row and forwards its three tap targets to the one ItemListener
 * given to setListener.
 */
package com.jalvolio.two.teleprompter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalvolio.two.teleprompter.R
import com.jalvolio.two.teleprompter.entity.TeleprompterModel

/**
 * Rows of scripts (type 1) and folders. A tap on the row is onEdit, "开始" (scripts only) is onMore and
 * "管理" is onDelete.
 */
class TeleprompterAdapter(data: List<TeleprompterModel>) :
    BaseQuickAdapter<TeleprompterModel, BaseViewHolder>(R.layout.item_teleprompter, data.toMutableList()) {

    interface ItemListener {
        fun onEdit(item: TeleprompterModel)
        fun onMore(item: TeleprompterModel)
        fun onDelete(item: TeleprompterModel)
    }

    private var listener: ItemListener? = null

    fun setListener(listener: ItemListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: TeleprompterModel) {
        // Only type 1 counts as a script; every other type is drawn as a folder.
        val isText = item.type == 1
        holder.setImageResource(R.id.iv_type, if (isText) R.drawable.ic_item_text else R.drawable.ic_item_folder)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_time, item.lastUpdateTime)
        // setGone(id, true) hides the view, so scripts hide the item count and folders hide the 开始
        // button.
        holder.setGone(R.id.tv_count, isText)
        if (!isText) holder.setText(R.id.tv_count, item.inFolderSize)
        holder.setGone(R.id.tv_start, !isText)
        // Rows are recycled, so the click handlers are set on every bind to capture the current
        // item. With no listener set, taps do nothing.
        holder.itemView.setOnClickListener { listener?.onEdit(item) }
        holder.getView<android.view.View>(R.id.tv_start).setOnClickListener { listener?.onMore(item) }
        holder.getView<android.view.View>(R.id.tv_menu).setOnClickListener { listener?.onDelete(item) }
    }
}
