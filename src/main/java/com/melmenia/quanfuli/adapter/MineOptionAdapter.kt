/*
 * Fills each item_option row from a MineOptionModel, putting the name into tv_name and loading the
 * icon into iv_icon through Glide.
 */
package com.melmenia.quanfuli.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melmenia.lib_base.component.GlideApp
import com.melmenia.quanfuli.R
import com.melmenia.quanfuli.data.model.MineOptionModel

class MineOptionAdapter : BaseQuickAdapter<MineOptionModel, BaseViewHolder>(R.layout.item_option) {
    override fun convert(holder: BaseViewHolder, item: MineOptionModel) {
        holder.setText(R.id.tv_name, "${item.name}")
        // icon is an Int, so Glide loads it as a drawable resource id, using the adapter's
        // context.
        GlideApp.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_icon))
    }
}
