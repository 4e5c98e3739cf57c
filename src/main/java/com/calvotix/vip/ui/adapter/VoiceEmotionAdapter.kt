/*
 * Displays emotion voices and highlights one chosen row, tracked in isClicks with one flag per
 * item. The caller sets the items and calls setData with the same list so the flags line up.
 * changeData then marks one row and resetData clears all of them, and both redraw every row with
 * notifyDataSetChanged.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.EmoVoiceResponse
import com.calvotix.vip.databinding.ItemVoiceEmoTionBinding
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

/**
 * 情绪声音适配器
 */
class VoiceEmotionAdapter : BaseQuickAdapter<EmoVoiceResponse, VoiceEmotionAdapter.VH>() {
    /**
     * Entry i says whether row i is selected; after changeData at most one entry is true.
     */
    private val isClicks = ArrayList<Boolean>()

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: EmoVoiceResponse?) {
        item?.let {
            holder.binding.tvTitle.text = it.title
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, it.fullImage, holder.binding.avatar)
            // The flag is read by position, so isClicks needs at least position+1 entries; binding
            // before setData throws IndexOutOfBoundsException.
            if (isClicks[position]){
                holder.binding.rootView.visible()
                holder.binding.ivSelector.visible()
            }else{
                holder.binding.rootView.gone()
                holder.binding.ivSelector.gone()
            }
        }
    }

    /**
     * Only rebuilds the flags, all false, and does not refresh the view.
     */
    fun setData(list: List<EmoVoiceResponse>) {
        isClicks.clear()
        for (item in list) {
            isClicks.add(false)
        }
    }

    fun resetData(){
        for (i in isClicks.indices) {
            isClicks[i]=false
        }
        notifyDataSetChanged()
    }

    fun changeData(position: Int) {
        for (i in isClicks.indices) {
            isClicks[i]=false
        }
        isClicks[position]=true
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup, val binding : ItemVoiceEmoTionBinding = ItemVoiceEmoTionBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
