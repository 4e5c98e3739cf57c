/*
 * Lists basic sound choices with a cover image and a title. A Boolean list kept beside the items
 * marks at most one row as selected. setData sizes those flags to the list and must run before
 * binding. changeData selects one row and rebinds all rows, and resetData clears the selection.
 * Each bind also sets a recommendation badge according to whether the user is VIP.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.databinding.ItemNormalBasicSoundBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class NormalBasicSoundAdapter :
    BaseQuickAdapter<NormalChangeVoiceResponse.ListBean, NormalBasicSoundAdapter.VH>() {
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: NormalChangeVoiceResponse.ListBean?
    ) {
        if (null != item) {
            holder.binding.tvTitle.text = item.title;
            GlideEngine.createGlideEngine()
                .loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
            // A selected row shows both the overlay and the check mark, and every other row hides
            // both. After changeData rebinds everything, exactly one row is highlighted.
            if (isClicks[position]) {
                visible(holder.binding.rootView);
                visible(holder.binding.ivSelector);
            } else {
                gone(holder.binding.rootView);
                gone(holder.binding.ivSelector);
            }
            // VIP users see the badge, with the recommend image, only on items whose isRecommend
            // is 1. Non-VIP users see the badge on every item, and its image is not set here.
            if (isVip()) {// 是VIP用户
                if (item.isRecommend == 1) {
                    visible(holder.binding.ivVipRecommend);
                    holder.binding.ivVipRecommend.setImageResource(R.mipmap.ic_voice_hight_sound_recommend);
                } else {
                    gone(holder.binding.ivVipRecommend)
                }
            } else { // 非VIP用户
                visible(holder.binding.ivVipRecommend);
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

    /**
     * For example, position 2 in a five-item list leaves the flags false, false, true, false,
     * false.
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
        parent: ViewGroup, val binding: ItemNormalBasicSoundBinding =
            ItemNormalBasicSoundBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
