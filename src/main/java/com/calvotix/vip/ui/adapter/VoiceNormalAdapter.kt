/*
 * Renders normal voice entries using the same item type and row layout as the collection list, but
 * shows the collection icon only while isCollectManage is on. The chosen row is kept as one index
 * in selectedPosition. markSelected sets it, and clearSelected or resetData clear it. Any change
 * to isCollectManage redraws the whole list.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse.ListBean
import com.calvotix.vip.databinding.ItemVoiceNormalBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

/**
 * 普通声音适配器
 */
class VoiceNormalAdapter : BaseQuickAdapter<ListBean, VoiceNormalAdapter.VH>() {

    /**
     * Holds the chosen row, or -1 for none; the setter is private, so callers go through the
     * methods below.
     */
    var selectedPosition = -1
        private set
    /**
     * The JvmName keeps the Java setter named setIsCollectManage; the custom setter calls
     * notifyDataSetChanged on every write.
     */
    @set:JvmName("setIsCollectManage")
    var isCollectManage: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: ListBean?) {
        item?.let {
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)
            holder.binding.tvTitle.text = it.title
            holder.binding.svg.gone()
            holder.binding.ivSelector.gone()
            // Only isRecommend 1 shows the tag; every other value hides it, so recycled rows are
            // reset.
            if (it.isRecommend == 1){
                holder.binding.tvRecommend.visible()
            }else{
                holder.binding.tvRecommend.gone()
            }
            if (isCollectManage){
                holder.binding.ivCollection.visible()
                when(it.collectType) {
                    1 -> {
                        holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_selector)
                    }
                    else ->  {
                        holder.binding.ivCollection.setImageResource(R.mipmap.ic_collection_normal)
                    }
                }

            }else{
                holder.binding.ivCollection.gone()
            }


        }
    }

    /**
     * Does not notify the RecyclerView, unlike resetData.
     */
    fun markSelected(position: Int) {
        selectedPosition = position
    }

    fun clearSelected() {
        selectedPosition = -1
    }

    fun resetData(){
        selectedPosition = -1
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding: ItemVoiceNormalBinding =
        ItemVoiceNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
