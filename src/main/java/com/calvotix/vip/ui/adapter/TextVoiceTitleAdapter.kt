/*
 * Renders category tabs for voice lists and highlights the selected one. Like the voice-item
 * adapter, it keeps one boolean per position. setData fills it with false for each category, and
 * changeData makes one entry true and redraws every row. Binding turns the flag into a background,
 * a text color, an underline and an icon tint.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.databinding.ItemTextVoiceTitleBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible

class TextVoiceTitleAdapter :
    BaseQuickAdapter<CommonConfigBean.AdvanceVoiceListBean, TextVoiceTitleAdapter.VH>() {
    private val isClick = mutableListOf<Boolean>()

    class VH(parent: ViewGroup, val binding: ItemTextVoiceTitleBinding = ItemTextVoiceTitleBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CommonConfigBean.AdvanceVoiceListBean?
    ) {
        // A null item throws here because of the non-null assertion, where the other adapters
        // return early instead.
        holder.binding.tvTitle.text = item!!.className
        // The collection icon is shown only for the category whose name equals this literal. Its
        // tint is still set below for every row, whether the icon is visible or not.
        if (item.className == "收藏音色") {
            holder.binding.ivCollection.visible()
        } else {
            holder.binding.ivCollection.gone()
        }
        // The selected and unselected branches set the same four properties, so a recycled view
        // never keeps a stale color from its previous position.
        if (isClick[position]) {
            holder.binding.rootView.setBackgroundColor(getColorExt(R.color.color_FEF5DA))
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_FFAB07))
            holder.binding.viewLine.visible()
            holder.binding.ivCollection.setColorFilter(getColorExt(R.color.color_FFAB07))
        } else {
            holder.binding.rootView.setBackgroundColor(getColorExt(R.color.color_F8F8F8))
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_555555))
            holder.binding.viewLine.inVisible()
            holder.binding.ivCollection.setColorFilter(getColorExt(R.color.color_555555))
        }
    }

    fun setData(list: List<CommonConfigBean.AdvanceVoiceListBean>) {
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
}
