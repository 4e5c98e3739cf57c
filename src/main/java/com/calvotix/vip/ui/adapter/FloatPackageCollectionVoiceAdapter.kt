/*
 * Lists collected voices by the text of their voice package and highlights the picked row.
 * isClicks holds one flag per row, kept in step with the items. setData must run with the same
 * list before binding, because onBindViewHolder reads isClicks[position] directly. changeData
 * moves the highlight and redraws every row.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CollectionVoiceResponse
import com.calvotix.vip.databinding.ItemFloatPackageVoiceBinding
import com.calvotix.vip.ext.getColorExt

class FloatPackageCollectionVoiceAdapter : BaseQuickAdapter<CollectionVoiceResponse,FloatPackageCollectionVoiceAdapter.VH>(){

    //标识符
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CollectionVoiceResponse?) {
        item?.also {
            // The title is set only when voicePackage exists and its voiceText is non-empty.
            // Otherwise tvTitle is left unchanged.
            if (it.voicePackage != null && !TextUtils.isEmpty(it.voicePackage?.voiceText)){
                holder.binding.tvTitle.text = it.voicePackage?.voiceText
            }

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
     * Only resets the flags to false, one per entry; it does not hand the items to the adapter.
     */
    fun setData(list: List<CollectionVoiceResponse>){
        isClicks.clear()
        list.forEach {
            isClicks.add(false)
        }
    }

    fun changeData(position: Int){
        isClicks.forEachIndexed { index, _ ->
            isClicks[index] = false
        }
        // Every flag is cleared before one is set, so at most one row is highlighted:
        // changeData(0) on two rows gives true, false. position must fall within the flags.
        isClicks[position] = true
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding: ItemFloatPackageVoiceBinding = ItemFloatPackageVoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)):RecyclerView.ViewHolder(binding.root)
}
