/*
 * Shows collected voice entries, each row with a "more" panel, and at most one row shows its panel
 * at a time. A Boolean list kept beside the items records which row is open. setData must size
 * that list before rows bind. changeData opens one row and rebinds every row, and resetData closes
 * them all.
 */
package com.calvotix.vip.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CollectionVoiceResponse
import com.calvotix.vip.databinding.ItemHomeVoiceDetailBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class MyCollectVoiceAdapter : BaseQuickAdapter<CollectionVoiceResponse, MyCollectVoiceAdapter.VH>() {
    /**
     * Holds one flag per row, read by adapter position during binding, so it must be at least as
     * long as the shown list or the lookup throws.
     */
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CollectionVoiceResponse?) {
        if (null != item && null != item.voicePackage && !TextUtils.isEmpty(item.voicePackage.voiceText)) {
            holder.binding.tvFile.text = item.voicePackage.voiceText
            holder.binding.btnCollect.setImageResource(R.mipmap.ic_home_voice_detail_selector)

            // Every bind of the open row replays the 400 ms fade from transparent to opaque. This
            // includes the full rebind that changeData triggers.
            if (isClicks[position]) {
                visible(holder.binding.viewMore)
                // 设置动画
                val animator = ObjectAnimator.ofFloat(holder.binding.viewMore,"alpha",0f,1f)
                animator.duration = 400
                animator.start()
            } else {
                gone(holder.binding.viewMore)
            }
        }
    }

    /**
     * Only rebuilds the flags, all false. It does not hand the list to the adapter.
     */
    fun setData(list: List<CollectionVoiceResponse>) {
        isClicks.clear()
        val size = list.size
        for (i in 0 until size) {
            isClicks.add(false)
        }
    }

    /**
     * Clears every flag and then sets the chosen one. A position outside the flags throws before
     * any rebind happens.
     */
    fun changeData(position: Int) {
        val size = isClicks.size
        for (i in 0 until size) {
            isClicks[i] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    fun resetData() {
        val size = isClicks.size
        for (i in 0 until size) {
            isClicks[i] = false
        }
        notifyDataSetChanged()
    }

    class VH(
        parent: ViewGroup, val binding: ItemHomeVoiceDetailBinding =
            ItemHomeVoiceDetailBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
