/*
 * Lists emotion sub-categories as text chips and marks one selected chip, tracking the choice in
 * isClicks with one flag per item. setData sizes the flags from the list. changeData selects one
 * position and resetData deselects all, both followed by a full redraw. onBindViewHolder paints
 * each chip from its flag.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.EmoVoiceResponse.VoiceFeelBean
import com.calvotix.vip.databinding.ItemVoiceEmoTionChildBinding
import com.calvotix.vip.ext.getColorExt

/**
 * 情绪子项适配器
 */
class VoiceEmotionChildAdapter : BaseQuickAdapter<VoiceFeelBean, VoiceEmotionChildAdapter.VH>() {
    private val isClicks = ArrayList<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: VoiceFeelBean?) {
        item?.let {
            holder.binding.tvTitle.text = it.title
            // Selected chips get a solid color_ff000000 background with white text; others get
            // color_FFFCD0 with color_432600 text. Both branches rebuild the background so a
            // recycled chip never keeps its old look.
            if (isClicks[position]){
                holder.binding.rootView.shapeDrawableBuilder.setSolidColor(
                    getColorExt(
                        R.color.color_ff000000
                    )
                ).buildBackgroundDrawable()
                holder.binding.tvTitle.setTextColor(getColorExt(R.color.white))
            }else{
                holder.binding.rootView.shapeDrawableBuilder.setSolidColor(
                    getColorExt(
                        R.color.color_FFFCD0
                    )
                ).buildBackgroundDrawable()
                holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_432600))
            }
        }
    }

    /**
     * Call with the same list the adapter shows, before it binds; this method does not notify.
     */
    fun setData(list: List<VoiceFeelBean>) {
        isClicks.clear()
        for (item in list) {
            isClicks.add(false)
        }
    }

    fun resetData(){
        for (i in isClicks.indices) {
            isClicks[i]=false
        }
        notifyDataSetChanged()
    }

    /**
     * position must be in 0 until the list size, or the assignment throws. For example, with 3
     * items changeData(1) leaves [false, true, false].
     */
    fun changeData(position: Int) {
        for (i in isClicks.indices) {
            isClicks[i]=false
        }
        isClicks[position]=true
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding : ItemVoiceEmoTionChildBinding = ItemVoiceEmoTionChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
