/*
 * Lists background sounds with no selection state. Each row shows its title and an icon picked
 * from local images by matching that title. The layout is shared with other voice lists, so its
 * animation view, check mark and collection icon are hidden on every bind. The title must equal
 * one of a fixed set of strings for an icon to be set. The when has no else branch, so any other
 * title leaves the avatar's image untouched.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.databinding.ItemVoiceNormalBinding
import com.calvotix.vip.ext.gone

class VoiceBackgroundAdapter : BaseQuickAdapter<BackgroundVoiceResponse, VoiceBackgroundAdapter.VH>() {


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * A null item leaves the holder exactly as it was.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: BackgroundVoiceResponse?) {
        item?.let {
            holder.binding.tvTitle.text = it.title
            // The three views are hidden on every bind rather than once, because recycled holders
            // may come from a state in which they were shown.
            holder.binding.svg.gone()
            holder.binding.ivSelector.gone()
            holder.binding.ivCollection.gone()

            // Pick the icon from the voice title
            when (it.title) {
                "丛林" -> {
                    // Matching is exact string equality, so extra spaces or a different form of a
                    // title find no branch. Branch order does not change the result, since at most
                    // one title can be equal.
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_jungle)
                }
                "雨声" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_rain)
                }
                "电影" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_movie)
                }
                "原声" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_original)
                }
                "婴儿" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_baby)

                }
                "敲门" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_door)
                }
                "惊喜" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_surprised)
                }
                "海边" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_seaside)
                }
                "恐怖" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_terror)
                }
                "节奏" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_rhythm)
                }
                "开车" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_drive)
                }
                "鼓掌" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_clap)
                }
                "鼓" -> {
                    // This branch matches only when the title is exactly this single character.
                    // The longer title in the branch above, which starts with the same character,
                    // still goes to its own branch.
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_drum)
                }
                "射击" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_shoot)
                }
                "烟花" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_fireworks)
                }
                "警笛" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_siren)
                }
                "抢救" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_rescue)
                }
                "撸猫" -> {
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_cat)
                }
                "飙车" -> {
                    // This is the last case. Titles past this point get no icon assignment in this
                    // method.
                    holder.binding.avatar.setImageResource(R.mipmap.ic_voice_drag)
                }
            }
        }


    }


    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    class VH(parent: ViewGroup, val binding: ItemVoiceNormalBinding = ItemVoiceNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root)
}
