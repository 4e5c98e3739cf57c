/*
 * Shows a list of float voice entries, each with a title and an avatar loaded through GlideEngine.
 * The collect state of the item decides whether the row's rootView is shown and which selector
 * icon is drawn. Holders are built by VH, which inflates the item layout.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.FloatVoiceResponse
import com.calvotix.vip.databinding.ItemFloatVoiceBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class FloatVoiceAdapter : BaseQuickAdapter<FloatVoiceResponse, FloatVoiceAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: FloatVoiceResponse?) {
        item ?: return
        holder.binding.tvName.text = item.title
        GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
        // Both branches set rootView and the icon, so a recycled holder never keeps the previous
        // row's state; collectType 1 shows the row with the selected icon, and any other value,
        // for example 0, hides it and sets the normal icon.
        when(item.collectType){
            1 ->{
                holder.binding.rootView.visible()
                holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_selector)
            }else ->{
            holder.binding.rootView.gone()
            holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_normal)
        }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The binding is inflated against parent with attachToRoot false, because RecyclerView
     * attaches the root view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemFloatVoiceBinding = ItemFloatVoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
