/*
 * Lists collectable voices with a cover, a title and a recommend tag, and tracks a single selected
 * row in a Boolean list kept beside the items. setData must size the flags before rows bind.
 * changeData selects one row and rebinds all of them, resetData clears every flag, and
 * hasSelection reports whether any row is selected. The selected row's check image depends on the
 * item's voice mode type.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.databinding.ItemNormalCollectionVoiceBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class NormalCollectionVoiceAdapter
    : BaseQuickAdapter<NormalChangeVoiceResponse.ListBean, NormalCollectionVoiceAdapter.VH>() {

    // Read by adapter position during binding, so its size must cover every shown row or the
    // lookup throws.
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: NormalChangeVoiceResponse.ListBean?) {
        if (null != item) {
            holder.binding.tvTitle.text = item.title
            // 头像
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
            if (isClicks[position]) {
                visible(holder.binding.rootView)
                visible(holder.binding.ivSelector)
                // Any type other than 4 gets the normal selected image, and type 4 gets the senior
                // one.
                if(item.voiceModeType != 4){
                    // 普通音
                    holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_normal_selector)
                }else {
                    // 高级音
                    holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_senior_selector)
                }
            } else {
                // Resetting the image here means a hidden check mark never keeps a selected image
                // from an earlier binding of the recycled view.
                holder.binding.ivSelector.setImageResource(R.mipmap.check_collection_normal)
                gone(holder.binding.rootView)
                gone(holder.binding.ivSelector)
            }

            // The tag depends only on isRecommend being 1, whatever the selection state.
            if (item.isRecommend == 1) {
                visible(holder.binding.tvRecommend)
            } else {
                gone(holder.binding.tvRecommend)
            }
        }
    }

    fun setData(list: List<NormalChangeVoiceResponse.ListBean>) {
        isClicks.clear()
        val size = list.size;
        for (i in 0 until size) {
            isClicks.add(false)
        }
    }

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

    // Returns true as soon as a set flag is found. An empty flag list, as before setData runs,
    // gives false.
    fun hasSelection(): Boolean {
        for (select in isClicks) {
            if (select)
                return true
        }

        return false
    }

    class VH(
        parent: ViewGroup, val binding: ItemNormalCollectionVoiceBinding =
            ItemNormalCollectionVoiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
