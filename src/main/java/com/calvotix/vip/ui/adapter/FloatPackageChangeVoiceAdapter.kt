/*
 * Lists voice titles and highlights the one the user picked. isClicks holds one flag per row, kept
 * in step with the adapter's items. setData must be called with the same list before binding,
 * because onBindViewHolder reads isClicks[position] directly. changeData marks one row and redraws
 * every row.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.MyVoiceResponse
import com.calvotix.vip.databinding.ItemFloatPackageVoiceBinding
import com.calvotix.vip.ext.getColorExt

class FloatPackageChangeVoiceAdapter : BaseQuickAdapter<MyVoiceResponse,FloatPackageChangeVoiceAdapter.VH>() {

    //标识符
    private val isClicks = mutableListOf<Boolean>()


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyVoiceResponse?) {
        item?.also {
            holder.binding.tvTitle.text = it.title
            // The picked row uses the primary colour and the others use the second colour. Both
            // branches set a colour, so recycled rows reset.
            if (isClicks[position]){
                holder.binding.tvTitle.setTextColor(getColorExt(R.color.common_primary_color))
            }else{
                holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_80FBCE42))
            }
        }
    }

    /**
     * Only resets the flags to false, one per list entry; it does not hand the items to the
     * adapter.
     */
    fun setData(list: List<MyVoiceResponse>){
        isClicks.clear()
        list.forEach {
            isClicks.add(false)
        }
    }

    fun changeData(position: Int){
        isClicks.forEachIndexed { index, _ ->
            isClicks[index] = false
        }
        // Every flag is cleared first, so at most one row is highlighted: changeData(2) on three
        // rows gives false, false, true. position must fall within the flags.
        isClicks[position] = true
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding: ItemFloatPackageVoiceBinding = ItemFloatPackageVoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
