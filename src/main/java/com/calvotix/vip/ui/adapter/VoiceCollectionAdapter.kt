/*
 * Shows a list of voice entries as rows with an avatar, a title, a recommend tag and a collection
 * icon. Rows are inflated through VH and filled in onBindViewHolder. Each bind resets every
 * toggled view, so a recycled row never keeps state from its previous item.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse.ListBean
import com.calvotix.vip.databinding.ItemVoiceNormalBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

/**
 * 收藏声音适配器
 */
class VoiceCollectionAdapter : BaseQuickAdapter<ListBean, VoiceCollectionAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    /**
     * A null item leaves the row as it was last bound. Only collectType 1 shows the collection
     * icon. Any other value, including 0, hides it and sets the normal image, which is then ready
     * if the icon is shown again.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: ListBean?) {
        item?.let {
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)
            holder.binding.tvTitle.text = it.title
            holder.binding.svg.gone()
            holder.binding.ivSelector.gone()
            when(it.collectType) {
                1 -> {
                    holder.binding.ivCollection.visible()
                    holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_selector)
                }
                else ->  {
                    holder.binding.ivCollection.gone()
                    holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_normal)
                }
            }
            // isRecommend must equal exactly 1 to show the tag; for example, 2 hides it.
            if (it.isRecommend == 1){
                holder.binding.tvRecommend.visible()
            }else{
                holder.binding.tvRecommend.gone()
            }

        }
    }

    class VH(parent: ViewGroup, val binding : ItemVoiceNormalBinding = ItemVoiceNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
