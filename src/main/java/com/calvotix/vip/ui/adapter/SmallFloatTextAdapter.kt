/*
 * Shows a list of titles with at most one row marked, drawing the marked row's title with
 * R.color.white and the others with R.color.white50. The marks live in isClicks, a flag list kept
 * parallel to the adapter's rows: setData sizes it, changeData moves the mark and redraws, and
 * onBindViewHolder reads it by position.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.databinding.ItemSamllFloatTextBinding
import com.calvotix.vip.ext.getColorExt

class SmallFloatTextAdapter : BaseQuickAdapter<NormalChangeVoiceResponse.ListBean, SmallFloatTextAdapter.VH>() {


    class VH(parent: ViewGroup, val binding: ItemSamllFloatTextBinding = ItemSamllFloatTextBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * One flag per row, indexed by adapter position; it must be at least as long as the item
     * count, or binding throws IndexOutOfBoundsException.
     */
    private var isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NormalChangeVoiceResponse.ListBean?) {
        if (item === null) {
            return
        }
        holder.binding.tvTitle.text = item.title
        if (isClicks[position]){
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.white))
        }else{
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.white50))
        }
    }

    fun setData(list: List<NormalChangeVoiceResponse.ListBean>) {
        isClicks.clear()
        for (i in list.indices) {
            isClicks.add(false)
        }
    }

    fun changeData(position:Int) {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

}
