/*
 * Shows each ListBean as a row with its text, a collect icon and a play state. Play state lives in
 * isClicks, one flag per position, separate from the item list. setData must size isClicks to
 * match the items before any row binds. changeData makes exactly one row active and redraws
 * everything; resetData clears every flag.
 */
package com.calvotix.vip.ui.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.HomeVoicePackageListDetailBean
import com.calvotix.vip.databinding.ItemHomeVoiceDetailBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class HomeVoiceDetailAdapter :
    BaseQuickAdapter<HomeVoicePackageListDetailBean.ListBean, HomeVoiceDetailAdapter.VH>() {

    /**
     * Indexed by adapter position, so it needs at least one entry per item; otherwise
     * onBindViewHolder throws IndexOutOfBoundsException.
     */
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH, position: Int, item: HomeVoicePackageListDetailBean.ListBean?
    ) {
        item?.apply {
            holder.binding.tvFile.text = voiceText
            // 是否收藏
            if (userCollectId != 0) {
                holder.binding.btnCollect.setImageResource(R.mipmap.ic_home_voice_detail_selector)
            } else {
                holder.binding.btnCollect.setImageResource(R.mipmap.ic_home_voice_detail_normal)
            }

            // The active row shows the playing icon and fades viewMore in from alpha 0 to 1 over
            // 400 ms. The fade replays whenever that row is rebound.
            if (isClicks[position]) {
                holder.binding.ivPlay.setImageResource(R.mipmap.ic_home_voice_detail_play_10)
                holder.binding.viewMore.visible()
                val anim = ObjectAnimator.ofFloat(holder.binding.viewMore, "alpha", 0f, 1f)
                anim.setDuration(400L)
                anim.start()
            } else {
                holder.binding.ivPlay.setImageResource(R.mipmap.ic_home_voice_detail_play_normal)
                holder.binding.viewMore.gone()
            }
        }
    }

    // 初始化状态
    fun setData(list: List<HomeVoicePackageListDetailBean.ListBean>) {
        // Only the flags are reset; the items themselves are not submitted here. For a list of 3
        // this leaves isClicks as [false, false, false].
        isClicks.clear()
        for (index in 0 until list.size) {
            isClicks.add(false)
        }
    }

    // 改变状态
    fun changeData(position: Int) {
        // Clearing every flag first keeps at most one row active. A position outside isClicks
        // throws.
        for (index in 0 until isClicks.size) {
            isClicks[index] = false
        }
        isClicks[position] = true
        // Rebinding every row lets the previously active row fall back to the normal icon.
        notifyDataSetChanged()
    }

    // 恢复默认
    fun resetData() {
        for (index in 0 until isClicks.size) {
            isClicks[index] = false
        }
        notifyDataSetChanged()
    }

    // VH类（直接使用ViewBinding）
    class VH(
        parent: ViewGroup,
        // 直接持有ViewBinding
        val binding: ItemHomeVoiceDetailBinding = ItemHomeVoiceDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
