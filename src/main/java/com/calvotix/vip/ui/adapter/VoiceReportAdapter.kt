/*
 * Lists report reasons as plain strings with a check icon, allowing one checked reason at a time
 * through isClicks. setData must get the same list as the adapter before binding so that each row
 * has a flag. changeData checks one row and redraws the list.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.databinding.ItemDialogReportBinding

/**
 * 举报提示
 */
class VoiceReportAdapter : BaseQuickAdapter<String, VoiceReportAdapter.VH>() {

    private val isClicks = ArrayList<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.let {
            holder.binding.tvTitle.text = it
            // Both branches set the image, so a recycled row shows its own state.
            if (isClicks[position]){
                holder.binding.ivSelector.setImageResource(R.mipmap.check_dialog_report_selector)
            }else{
                holder.binding.ivSelector.setImageResource(R.mipmap.check_dialog_report_normal)
            }
        }
    }

    fun setData(list: List<String>) {
        isClicks.clear()
        for (item in list) {
            isClicks.add(false)
        }
    }

    /**
     * Unchecks every row, then checks position; a position outside the flags throws.
     */
    fun changeData(position: Int) {
        for (i in isClicks.indices) {
            isClicks[i]=false
        }
        isClicks[position]=true
        notifyDataSetChanged()
    }


    class VH(parent: ViewGroup, val binding : ItemDialogReportBinding = ItemDialogReportBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
