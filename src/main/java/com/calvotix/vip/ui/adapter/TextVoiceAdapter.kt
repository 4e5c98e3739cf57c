/*
 * Shows voice-mode entries as rows with an image and a title, and tracks one highlighted row. A
 * private list of booleans runs parallel to the adapter's items. setData sizes it to all false,
 * changeData marks one index and clears the rest, and resetData clears all of them. Each bind
 * reads the flag at its position to show or hide the highlight views.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.TextVoiceResponse
import com.calvotix.vip.databinding.ItemTextVoiceBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class TextVoiceAdapter :
    BaseQuickAdapter<TextVoiceResponse.VoiceModesBean, TextVoiceAdapter.VH>() {
    /**
     * Selection flags indexed by adapter position; after changeData exactly one is true, and after
     * setData or resetData none is.
     */
    private val isClick = mutableListOf<Boolean>()

    class VH(parent: ViewGroup, val binding: ItemTextVoiceBinding = ItemTextVoiceBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TextVoiceResponse.VoiceModesBean?) {
        item ?: return
        GlideEngine.createGlideEngine()
            .loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
        holder.binding.tvName.text = item.title
        // Reads the flag by position, so setData must have been called with a list at least as
        // long as the bound items, or this index throws.
        if (isClick[position]) {
            holder.binding.rootView.visible()
            holder.binding.ivSelector.visible()
        } else {
            holder.binding.rootView.gone()
            holder.binding.ivSelector.gone()
        }
    }

    fun setData(list: List<TextVoiceResponse.VoiceModesBean>) {
        isClick.clear()
        for (index in list.indices) {
            isClick.add(false)
        }
    }

    fun changeData(position: Int) {
        for (index in isClick.indices) {
            isClick[index] = false
        }
        isClick[position] = true
        notifyDataSetChanged()
    }

    fun resetData() {
        for (index in isClick.indices) {
            isClick[index] = false
        }
        notifyDataSetChanged()
    }
}
