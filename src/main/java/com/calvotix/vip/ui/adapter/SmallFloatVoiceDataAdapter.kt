/*
 * Shows the voices of one category, each with an image from fullImage, a title and a recommend
 * badge, and marks one chosen voice. isClicks keeps one flag per row: setData builds it with false
 * for each entry, changeData turns on exactly one flag and resetData turns all of them off. Both
 * then call notifyDataSetChanged, so every visible row rebinds and reads its flag again.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.databinding.ItemSamllFloatVoiceBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class SmallFloatVoiceDataAdapter : BaseQuickAdapter<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean, SmallFloatVoiceDataAdapter.VH>() {


    class VH(parent: ViewGroup, val binding: ItemSamllFloatVoiceBinding = ItemSamllFloatVoiceBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Indexed by adapter position; its size must cover every bound row, because onBindViewHolder
     * reads it without a bounds check.
     */
    private var isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean?) {
        if (item === null) {
            return
        }
        holder.binding.tvTitle.text = item.title
        GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
        if (isClicks[position]){
            visible(holder.binding.rootView)
            visible(holder.binding.ivSelector)
        }else{
            gone(holder.binding.rootView)
            gone(holder.binding.ivSelector)
        }
        if (item.isRecommend == 1) {
            visible(holder.binding.tvRecommend)
        }else {
            gone(holder.binding.tvRecommend)
        }
    }

    fun setData(list: List<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean>) {
        isClicks.clear()
        for (i in list.indices) {
            isClicks.add(false)
        }
    }

    /**
     * For five rows, changeData(0) leaves only the first flag true and clears any earlier mark; a
     * position of 5 or more throws.
     */
    fun changeData(position:Int) {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    fun resetData() {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        notifyDataSetChanged()
    }

}
