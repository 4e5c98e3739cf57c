/*
 * Shows voice categories as chips whose look depends on whether the row is the selected one. The
 * selected chip gets a gradient from color_FFF2BC to color_E7BC6E, color_333333 title text and
 * classIconChecked; the others get a white10 background, white text and classIcon. Selection lives
 * in isClicks, one flag per row, set up by setData and changed by changeData or resetData, each of
 * which rebinds every row.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.databinding.ItemSmallFloatVoiceClassificationBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.glide.imageload.GlideEngine

class SmallFloatVoiceClassificationAdapter : BaseQuickAdapter<CommonConfigBean.AdvanceVoiceListBean, SmallFloatVoiceClassificationAdapter.VH>() {


    class VH(parent: ViewGroup, val binding: ItemSmallFloatVoiceClassificationBinding = ItemSmallFloatVoiceClassificationBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    private var isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CommonConfigBean.AdvanceVoiceListBean?) {
        // Unlike the other adapters here, this bind does not return on a null item; the !! throws
        // NullPointerException instead, and isClicks must cover this position.
        holder.binding.tvTitle.text = item!!.className
        if (isClicks[position]){
            holder.binding.rootView.shapeDrawableBuilder.setSolidGradientColors(getColorExt(R.color.color_FFF2BC), getColorExt(R.color.color_E7BC6E)).buildBackgroundDrawable()
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_333333))
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.classIconChecked, holder.binding.ivIcon)
        }else{
            // Passing white10 as both ends of the gradient gives a flat fill. The background, text
            // color and icon are all set in this branch so that a recycled holder drops the
            // selected look.
            holder.binding.rootView.shapeDrawableBuilder.setSolidGradientColors(getColorExt(R.color.white10), getColorExt(R.color.white10)).buildBackgroundDrawable()
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.white))
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.classIcon, holder.binding.ivIcon)
        }
    }

    fun setData(list: List<CommonConfigBean.AdvanceVoiceListBean>) {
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

    fun resetData() {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        notifyDataSetChanged()
    }

}
