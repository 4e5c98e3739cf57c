/*
 * Shows voice entries with an image, a title and a recommend badge, marking one selected row.
 * isClicks holds one flag per row: setData fills it with false, changeData sets a single flag and
 * resetData clears all of them, and both then rebind every row. onBindViewHolder reads the flag
 * for its row and loads item.fullImage into avatar through GlideEngine on every bind.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import com.calvotix.vip.databinding.ItemSamllFloatVoiceBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class SmallFloatVoiceAdapter : BaseQuickAdapter<FloatVoiceChangeListResponse, SmallFloatVoiceAdapter.VH>() {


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
        GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
        // Both branches set both views because holders are recycled and would otherwise keep
        // another row's selection state.
        if (isClicks[position]){
            visible(holder.binding.rootView)
            visible(holder.binding.ivSelector)
        }else{
            gone(holder.binding.rootView)
            gone(holder.binding.ivSelector)
        }
        // Only an isRecommend equal to 1 shows tvRecommend; any other value, such as 0 or 2, hides
        // it.
        if (item.isRecommend == 1) {
            visible(holder.binding.tvRecommend)
        }else {
            gone(holder.binding.tvRecommend)
        }
    }

    fun setData(list: List<FloatVoiceChangeListResponse>) {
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

    /**
     * Unlike changeData, this leaves no row marked, and a later bind shows every row unselected.
     */
    fun resetData() {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        notifyDataSetChanged()
    }

}
