/*
 * Shows the category tabs of advanced voices, with the highlighted one marked by background
 * colour, text colour and an underline. One flag per position in isClicks records the highlight.
 * setData sizes the flags and changeData moves the highlight and redraws every row. Nothing clears
 * it, so one tab stays highlighted until another is picked.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.databinding.ItemVoiceAdvancedTitleBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible

class VoiceAdvancedTitleAdapter : BaseQuickAdapter<CommonConfigBean.AdvanceVoiceListBean, VoiceAdvancedTitleAdapter.VH>() {

    /**
     * After changeData exactly one flag is true. After setData none are.
     */
    private val isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CommonConfigBean.AdvanceVoiceListBean?) {
        // item!! throws if the adapter hands over a null item. isClicks[position] below throws
        // unless setData has sized the flags to cover this position.
        holder.binding.tvTitle.text = item!!.className
        // Both branches set the background, the text colour and the underline, so a recycled row
        // never keeps an old highlight.
        if (isClicks[position]) {
            holder.binding.rootView.setBackgroundColor(getColorExt(R.color.color_FEF5DA))
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_FFAB07))
            holder.binding.viewLine.visible()
        } else {
            holder.binding.rootView.setBackgroundColor(getColorExt(R.color.color_F8F8F8))
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_555555))
            holder.binding.viewLine.inVisible()
        }
    }

    fun setData(list: List<CommonConfigBean.AdvanceVoiceListBean>) {
        isClicks.clear()
        repeat(list.size) { index ->
            isClicks.add(false)
        }
    }

    /**
     * Example: [false, true, false] with position 0 becomes [true, false, false]. Picking the tab
     * that is already highlighted leaves it highlighted.
     */
    fun changeData(position: Int) {
        repeat(isClicks.size) { index ->
            isClicks[index] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the view.
     */
    class VH(parent: ViewGroup, val binding: ItemVoiceAdvancedTitleBinding = ItemVoiceAdvancedTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
