/*
 * Shows a list of voice titles with at most one row marked, coloring the marked title with
 * common_primary_color and the rest with color_4DFBCE42. isClicks holds one flag per row and is
 * read by position on every bind, so setData must run with a list of matching size before rows are
 * bound.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import com.calvotix.vip.databinding.ItemSamllFloatVoiceBinding
import com.calvotix.vip.ext.getColorExt

class SmallFloatTextVoiceAdapter : BaseQuickAdapter<FloatVoiceChangeListResponse, SmallFloatTextVoiceAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemSamllFloatVoiceBinding = ItemSamllFloatVoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    private var isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: FloatVoiceChangeListResponse?) {
        if (item === null) {
            return
        }
        holder.binding.tvTitle.text = item.title
        if (isClicks[position]){
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.common_primary_color))
        }else{
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_4DFBCE42))
        }
    }

    /**
     * Only resets the flags to one false per entry; the list itself is not handed to the adapter,
     * so the items are supplied separately and must have the same length.
     */
    fun setData(list: List<FloatVoiceChangeListResponse>) {
        isClicks.clear()
        for (i in list.indices) {
            isClicks.add(false)
        }
    }

    /**
     * Clears every flag, then marks position; for example, three rows and changeData(2) give
     * [false, false, true]. notifyDataSetChanged rebinds all rows so the old highlight is
     * repainted. A position outside the flag list throws.
     */
    fun changeData(position:Int) {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

}
