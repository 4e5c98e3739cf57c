/*
 * Binds change-voice entries to rows with a name and a Glide-loaded image, and shows each entry's
 * collected state from collectType. Every VH inflates its own ItemCollectionVoiceBinding.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.databinding.ItemCollectionVoiceBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class CollectionAdapter : BaseQuickAdapter<NormalChangeVoiceResponse.ListBean, CollectionAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NormalChangeVoiceResponse.ListBean?) {
        item?.let {
            holder.binding.tvName.text = it.title
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)

            // Only collectType 1 counts as collected: rootView is shown and the selected mark is
            // set. Any other value, 0 included, hides rootView and sets the normal mark. Both
            // branches set both views, so a recycled row never keeps the previous item's state.
            if (it.collectType == 1) {
                visible(holder.binding.rootView)
                holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_selector)
            } else {
                gone(holder.binding.rootView)
                holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_normal)
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemCollectionVoiceBinding = ItemCollectionVoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
