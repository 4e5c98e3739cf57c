/*
 * Lists feature titles as plain strings and gives each known title its own icon. The text is
 * always set, while titles outside the fixed set of seven get no icon from this method.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.databinding.ItemRecommendVipBinding

class RecommendVipAdapter : BaseQuickAdapter<String, RecommendVipAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        item?.let {
            holder.binding.tvTitle.text = it
            // Matching is on the exact title text, so a string that differs in any character falls
            // through and sets no icon.
            when (it) {
                "超百种音效" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_one)
                }
                "语音变声" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_two)
                }
                "文字变声" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_three)
                }
                "音频变声" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_four)
                }
                "海量语音包" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_five)
                }
                "悬浮窗" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_six)
                }
                "去除广告" -> {
                    holder.binding.ivIcon.setImageResource(R.mipmap.ic_recommend_seven)
                }
            }
        }
    }

    /**
     * The binding is inflated from the parent's context without attaching to the parent, because
     * RecyclerView attaches the item view.
     */
    class VH(parent: ViewGroup,
             val binding: ItemRecommendVipBinding = ItemRecommendVipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
