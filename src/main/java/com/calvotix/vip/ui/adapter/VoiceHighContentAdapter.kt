/*
 * Shows advanced voice entries with an avatar, a title, a recommend tag and, only in
 * collect-manage mode, a collection icon. The host toggles isCollectManage to switch every row
 * between modes. It tracks a chosen row in selectedPosition through markSelected, clearSelected
 * and resetData. Binding always hides svg and ivSelector.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.databinding.ItemVoiceAdvancedBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

/**
 * 高级声音适配器
 */
class VoiceHighContentAdapter :
    BaseQuickAdapter<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean, VoiceHighContentAdapter.VH>() {

    /**
     * -1 means no row is chosen; only this class can write it, through the three methods below.
     */
    var selectedPosition = -1
        private set
    /**
     * Names the Java setter setIsCollectManage; each assignment redraws all rows, even when the
     * value is unchanged.
     */
    @set:JvmName("setIsCollectManage")
    var isCollectManage: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean?
    ) {
        item?.let {
            GlideEngine.createGlideEngine()
                .loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)
            holder.binding.tvTitle.text = it.title
            holder.binding.svg.gone()
            holder.binding.ivSelector.gone()
            if (it.isRecommend == 1) {
                holder.binding.tvRecommend.visible()
            } else {
                holder.binding.tvRecommend.gone()
            }
            // In manage mode, collectType 1 shows the selected icon and any other value shows the
            // normal one. Outside manage mode the icon is hidden regardless of collectType.
            if (isCollectManage) {
                holder.binding.ivCollection.visible()
                when (it.collectType) {
                    1 -> {
                        holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_selector)
                    }

                    else -> {
                        holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_normal)
                    }
                }

            } else {
                holder.binding.ivCollection.gone()
            }


        }
    }

    /**
     * Stores the position without notifying, so this call redraws no rows.
     */
    fun markSelected(position: Int) {
        selectedPosition = position
    }

    fun clearSelected() {
        selectedPosition = -1
    }

    /**
     * Works like clearSelected but also redraws every row.
     */
    fun resetData() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding: ItemVoiceAdvancedBinding =
        ItemVoiceAdvancedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
