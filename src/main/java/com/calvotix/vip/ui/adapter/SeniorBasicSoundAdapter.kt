/*
 * Shows a single-select grid of voice effects loaded from remote images. It shows a badge that
 * depends on the user's VIP status. Selection flags in isClicks run parallel to the items, are
 * sized by setData, and are rewritten by changeData or resetData, which then redraw every row.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.databinding.ItemHightBasicSoundBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class SeniorBasicSoundAdapter : BaseQuickAdapter<NormalChangeVoiceResponse.ListBean, SeniorBasicSoundAdapter.VH>() {

    /**
     * One flag per item. It must have at least as many entries as the adapter's list, or binding
     * throws.
     */
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NormalChangeVoiceResponse.ListBean?) {
        item?.let {
            holder.binding.tvTitle.text = it.title

            // The avatar is loaded from the item's fullImage through GlideEngine, using the row's
            // context.
            GlideEngine.createGlideEngine()
                .loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)

            // Selection toggles both the highlight container and the selector icon together.
            if (isClicks[position]) {
                holder.binding.rootView.visible()
                holder.binding.ivSelector.visible()
            } else {
                holder.binding.rootView.gone()
                holder.binding.ivSelector.gone()
            }

            // VIP users see the recommend badge only when isRecommend is 1. Non-VIP users see the
            // VIP badge on every item, whatever the recommend flag says.
            if (isVip()) {
                if (it.isRecommend == 1) {
                    holder.binding.ivVipRecommend.visible()
                    holder.binding.ivVipRecommend.setImageResource(R.mipmap.ic_voice_hight_sound_recommend)
                } else {
                    holder.binding.ivVipRecommend.gone()
                }
            } else {
                holder.binding.ivVipRecommend.visible()
                holder.binding.ivVipRecommend.setImageResource(R.mipmap.iv_voice_vip)
            }

        }
    }

    /**
     * Resets the flags to one false per item without storing the items or notifying the adapter.
     */
    fun setData(list: List<NormalChangeVoiceResponse.ListBean>) {
        isClicks.clear()
        list.forEach {
            isClicks.add(false)
        }
    }

    /**
     * Unmarks all rows, marks the given one, and then rebinds the whole list. An index outside the
     * list throws.
     */
    fun changeData(position: Int) {
        isClicks.forEachIndexed { index, _ ->
            isClicks[index] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    fun resetData() {
        isClicks.forEachIndexed { index, _ ->
            isClicks[index] = false
        }
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup,
             val binding: ItemHightBasicSoundBinding = ItemHightBasicSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
