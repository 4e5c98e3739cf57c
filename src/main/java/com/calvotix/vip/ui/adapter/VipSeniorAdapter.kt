/*
 * Shows VIP package cards and tracks which one the user has picked. The selection lives in
 * isClicks, a Boolean list with one flag per position, kept apart from the adapter's items.
 * setData sizes the flags with every one false. changeData toggles a row and resetData clears them
 * all, and both redraw every row with notifyDataSetChanged. onBindViewHolder reads each row's flag
 * to show the check mark and stroke colours, so setData must run for the current list before rows
 * bind.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.databinding.ItemSeniorVipBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class VipSeniorAdapter : BaseQuickAdapter<VipResponse.ProductGroupListBean.PackageBean, VipSeniorAdapter.VH>() {

    /**
     * Indexed by adapter position. setData, resetData and changeData leave at most one flag true.
     */
    private val isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VipResponse.ProductGroupListBean.PackageBean?) {
        item?.let {
            // When selected, the stroke is a gradient between two colours at 315 degrees.
            // Otherwise the same colour is passed twice, which gives a flat stroke. Both branches
            // set the selector and the background, so a recycled holder keeps nothing from its
            // last row.
            if (isClicks[position]) {
                holder.binding.ivSelector.visible()
                holder.binding.rootView.shapeDrawableBuilder
                    .setStrokeGradientColors(getColorExt(R.color.color_EFD8C9), getColorExt(R.color.color_EFA37F))
                    .setStrokeGradientOrientation(315)
                    .buildBackgroundDrawable()
            } else {
                holder.binding.ivSelector.gone()
                holder.binding.rootView.shapeDrawableBuilder
                    .setStrokeGradientColors(getColorExt(R.color.color_474B5E), getColorExt(R.color.color_474B5E))
                    .setStrokeGradientOrientation(315)
                    .buildBackgroundDrawable()
            }

            holder.binding.tvTime.text = it.name
            // Both prices are shown through toString with no currency or decimal formatting
            // applied here.
            holder.binding.tvPrice.text = it.price.toString()
            holder.binding.tvOriginalPrice.text = it.originPrice.toString()
            holder.binding.tvVipDesc.text = it.desc
        }
    }

    /**
     * Only rebuilds the selection flags and does not hand the list to the adapter. Pass the same
     * list the adapter shows so that the flag count matches the row count.
     */
    fun setData(list: List<VipResponse.ProductGroupListBean.PackageBean>) {
        isClicks.clear()
        repeat(list.size) {
            isClicks.add(false)
        }
    }

    /**
     * Clears the selection without changing the flag count, then redraws every row.
     */
    fun resetData() {
        for (i in isClicks.indices) {
            isClicks[i] = false
        }
        notifyDataSetChanged()
    }

    // Returns true when the tapped item was already selected and the selection is cleared.
    fun changeData(position: Int): Boolean {
        // Example: with flags [false, true, false], tapping 1 clears everything and returns true.
        // Tapping 2 instead gives [false, false, true] and returns false. A position outside the
        // flags throws.
        if (isClicks[position]) {
            repeat(isClicks.size) { index ->
                isClicks[index] = false
            }
            notifyDataSetChanged()
            return true
        } else {
            // Clearing first and then setting one flag keeps the selection to a single row.
            repeat(isClicks.size) { index ->
                isClicks[index] = false
            }
            isClicks[position] = true
            notifyDataSetChanged()
            return false
        }
    }

    /**
     * Inflates with the parent's context and attachToRoot false, because RecyclerView attaches the
     * item view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemSeniorVipBinding = ItemSeniorVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
