/*
 * Shows a single-select list of background sounds, with an icon picked by each item's title. The
 * selection state lives in isClicks, a list of flags kept beside the adapter's items. setData must
 * size isClicks to match the items before any bind. changeData and resetData rewrite the flags and
 * then redraw every row.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.databinding.ItemBackgroundVoiceCustomBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class NormalVoiceBackgroundAdapter : BaseQuickAdapter<BackgroundVoiceResponse, NormalVoiceBackgroundAdapter.VH>() {

    /**
     * One flag per item position. At most one flag is true after changeData, and every flag is
     * false after setData or resetData.
     */
    private val isClicks = mutableListOf<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: BackgroundVoiceResponse?) {
        item?.let {
            // A position beyond isClicks throws here, so setData has to be given the same list the
            // adapter displays.
            if (isClicks[position]) {
                holder.binding.ivSelector.visible()
                // A selected item titled "原声" shows only the selector and keeps rootView hidden.
                // Any other selected title shows both.
                if (TextUtils.equals(it.title,"原声")) {
                    holder.binding.rootView.gone()
                } else {
                    holder.binding.rootView.visible()
                }
            } else {
                holder.binding.rootView.gone()
                holder.binding.ivSelector.gone()
            }
            holder.binding.tvTitle.text = item.title

            // Titles not listed here set no image in this branch.
            when (item.title) {
                "鼓" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_drum)
                "丛林" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_jungle)
                "原声" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_original)
                "婴儿" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_baby)
                "射击" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_shoot)
                "恐怖" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_terror)
                "惊喜" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_surprised)
                "开车" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_drive)
                "抢救" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_rescue)
                "撸猫" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_cat)
                "敲门" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_door)
                "海边" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_seaside)
                "烟花" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_fireworks)
                "电影" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_movie)
                "节奏" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_rhythm)
                "警笛" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_siren)
                "雨声" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_rain)
                "飙车" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_drag)
                "鼓掌" -> holder.binding.avatar.setImageResource(R.mipmap.ic_voice_clap)
            }
        }
    }

    /**
     * Only rebuilds the flags with all false. It neither stores the items nor requests a redraw.
     * For example, a list of 3 gives [false, false, false].
     */
    fun setData(list: List<BackgroundVoiceResponse>) {
        isClicks.clear()
        list.forEach {
            isClicks.add(false)
        }
    }

    /**
     * Clears every flag and then marks one, so only one row is ever selected. A position outside
     * the list throws.
     */
    fun changeData(position: Int) {
        isClicks.forEachIndexed { index, _ ->
            isClicks[index] = false
        }
        isClicks[position] = true
        notifyDataSetChanged()
    }

    fun resetData() {
        isClicks.forEachIndexed { index, _ ->
            isClicks[index] = false
        }
        notifyDataSetChanged()
    }

    /**
     * The binding is inflated against the parent without attaching, because RecyclerView adds the
     * item view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemBackgroundVoiceCustomBinding = ItemBackgroundVoiceCustomBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
