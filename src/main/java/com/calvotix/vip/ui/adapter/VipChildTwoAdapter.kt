/*
 * Binds product reviews into rows, each showing the reviewer's avatar, name, review time and text.
 * It keeps no state of its own and depends only on the item passed to each bind.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.databinding.ItemVipChildTwoBinding
import com.calvotix.vip.glide.imageload.GlideEngine

class VipChildTwoAdapter :
    BaseQuickAdapter<VipResponse.ProductEvaluateBean, VipChildTwoAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemVipChildTwoBinding = ItemVipChildTwoBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VipResponse.ProductEvaluateBean?) {
        // A null item returns before any field is touched, so the recycled row keeps whatever it
        // showed last.
        item ?: return
        // The avatar is loaded through the app's shared Glide wrapper rather than by calling Glide
        // directly.
        GlideEngine.createGlideEngine()
            .loadImage(holder.itemView.context, item.fullAvatar, holder.binding.avatar)
        holder.binding.tvNickName.text = item.username
        holder.binding.tvTime.text = item.evaluateTime
        holder.binding.tvContent.text = item.content
    }
}
