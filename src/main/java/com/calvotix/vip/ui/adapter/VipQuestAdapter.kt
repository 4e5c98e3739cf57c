/*
 * Binds question-and-answer rows about the product, each with an asker avatar, an answerer avatar
 * and both texts, all taken straight from the item.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.databinding.ItemQuestionVipBinding

class VipQuestAdapter : BaseQuickAdapter<VipResponse.ProductQuestionBean, VipQuestAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemQuestionVipBinding = ItemQuestionVipBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VipResponse.ProductQuestionBean?) {
        // A null item returns early, and the row keeps its previous avatars and text.
        item ?: return
        // Both avatars are loaded with Glide directly and requested at 27 by 27 pixels. They are
        // cached on disk as the transformed resource rather than the source data, so later loads
        // can read the resized result from disk.
        Glide.with(holder.itemView.context)
            .load(item.fullQuestionAvatar)
            .override(27,27)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.binding.avatarQuestion)
        Glide.with(holder.itemView.context)
            .load(item.fullAnswerAvatar)
            .override(27,27)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(holder.binding.avatarAnswer)
        holder.binding.tvQuestionTitle.text = item.questionContent
        holder.binding.tvAnswerContent.text = item.answerContent
    }
}
