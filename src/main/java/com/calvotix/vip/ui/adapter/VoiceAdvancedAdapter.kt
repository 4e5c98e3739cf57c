/*
 * Lists advanced voices, each with an image loaded through GlideEngine, a title, a recommend
 * badge, a collection icon and a selection check mark. The constructor's type decides whether the
 * collection icon shows. Selection is kept in isClicks, one flag per position: setData sizes it,
 * changeData selects one row and resetData clears all, and each of the last two redraws every row.
 * Binding checks the bounds, so a row with no flag is drawn unselected.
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
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class VoiceAdvancedAdapter(private val type: Int = 0) : BaseQuickAdapter<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean, VoiceAdvancedAdapter.VH>() {
    /**
     * One flag per position. setData, changeData and resetData leave at most one true.
     */
    private val isClicks: MutableList<Boolean> = mutableListOf()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean?
    ) {
        item?.let {
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)
            holder.binding.tvTitle.text = it.title
            // Example: with 3 flags, position 5 is drawn unselected instead of throwing.
            if (position<isClicks.size&&isClicks[position]) {
                holder.binding.ivSelector.visible()
            } else {
                holder.binding.ivSelector.gone()
            }

            // The icon's image below is still set from collectType whatever type is, so only its
            // visibility depends on type.
            when (type) {
                0 -> {
                    holder.binding.ivCollection.inVisible()
                }
                else -> {
                    holder.binding.ivCollection.visible()
                }
            }
            // Only the value 1 shows the badge. Any other value, 0 included, hides it.
            when(it.isRecommend){
                1->{
                    holder.binding.tvRecommend.visible()
                }else->{
                    holder.binding.tvRecommend.gone()
                }
            }
            // Only the value 1 uses the collected image. Every other value falls back to the
            // normal one.
            when(it.collectType){
                1->
                    holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_selector)
                else->{
                    holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_normal)
                }
            }

        }

    }

    /**
     * Only resets the flags to match the list's size. It does not submit the list to the adapter.
     */
    fun setData(list: List<CommonConfigBean.AdvanceVoiceListBean.VoiceListBean>) {
        isClicks.clear()
        repeat(list.size) { index ->
            isClicks.add(false)
        }
    }

    /**
     * This never toggles: picking the row that is already selected keeps it selected. Example:
     * [true, false] with position 1 becomes [false, true]. Position must be below the flag count.
     */
    fun changeData(position: Int) {
        repeat(isClicks.size) { index ->
            isClicks[index] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    /**
     * Clears every flag and keeps the count, so a later changeData still has a slot for each row.
     */
    fun resetData() {
        repeat(isClicks.size) { index ->
            isClicks[index] = false
        }
        notifyDataSetChanged()
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemVoiceAdvancedBinding = ItemVoiceAdvancedBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
