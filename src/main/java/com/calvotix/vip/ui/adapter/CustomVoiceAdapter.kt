/*
 * Lists custom voices with a title, a Glide-loaded image and a mark on the single selected row.
 * Selection lives in mSelectedPos, which starts at 0. setSelectedPos and the other setters return
 * the adapter for chaining. They do not notify, so callers must rebind the affected rows
 * themselves.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.CustomVoiceResponse
import com.calvotix.vip.databinding.ItemCustomChildBinding
import com.calvotix.vip.glide.imageload.GlideEngine

/**
 * 自定义声音
 */
class CustomVoiceAdapter : BaseQuickAdapter<CustomVoiceResponse,CustomVoiceAdapter.VH>() {

    private var mSelectedPos = 0

    private var mPath = ""

    private var isOverlay = false

    fun getSelectedPos(): Int {
        return mSelectedPos
    }

    fun setSelectedPos(pos: Int): CustomVoiceAdapter {
        mSelectedPos = pos
        return this
    }

    fun setPath(path:String):CustomVoiceAdapter{
        mPath = path
        return this
    }

    fun setIsOverlay(isOver:Boolean):CustomVoiceAdapter{
        isOverlay = isOver
        return this
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: CustomVoiceResponse?) {
        item?.apply {
            holder.binding.tvName.text = title
            GlideEngine.createGlideEngine().loadImage(holder.itemView.context, fullImage, holder.binding.avatar)
            // ivIcon is set both ways, so a recycled row drops any stale mark. Moving the
            // selection from 0 to 3 needs rows 0 and 3 rebound before the change shows.
            holder.binding.ivIcon.isVisible = position == mSelectedPos
        }
    }


    class VH(parent: ViewGroup, val binding: ItemCustomChildBinding = ItemCustomChildBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :RecyclerView.ViewHolder(binding.root)
}
