/*
 * Lists local audio files from LocalMedia, showing each file's duration, name and a check image.
 * isClicks holds one flag per position. setData sizes the flags with none set, and changeData
 * selects a single row and redraws them all. Binding indexes the flags directly, so setData must
 * cover every bound position.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DateUtils
import com.calvotix.vip.R
import com.calvotix.vip.databinding.ItemVoiceChangeBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.visible

class VoiceChangeAdapter : BaseQuickAdapter<LocalMedia, VoiceChangeAdapter.VH>() {

    private val isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The play icon tint is applied even when item is null, because it sits outside the let.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: LocalMedia?) {
        item?.let {
            // The raw duration goes straight to the picture library's formatter.
            holder.binding.tvTime.text = DateUtils.formatDurationTime(it.duration)
            holder.binding.tvTime.visible()
            holder.binding.tvName.text = item.fileName
            // An unchecked index: this throws if setData has not covered this position.
            if (isClicks[position]) {
                holder.binding.ivSelector.setImageResource(R.mipmap.check_voice_change_press)
            } else {
                holder.binding.ivSelector.setImageResource(R.mipmap.check_voice_change_normal)
            }
        }
        holder.binding.ivPlay.setColorFilter(getColorExt(R.color.common_primary_color))
    }

    fun setData(list: List<LocalMedia>) {
        isClicks.clear()
        repeat(list.size) { index ->
            isClicks.add(false)
        }
    }

    /**
     * Example: [true, false] with position 1 becomes [false, true]. Position must be below the
     * flag count.
     */
    fun changeData(position: Int) {
        repeat(isClicks.size) { index ->
            isClicks[index] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding: ItemVoiceChangeBinding = ItemVoiceChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
