/*
 * Lists custom sound choices, each with a name, a local drawable icon and a select mark.
 * setIsOverlay picks how the mark is decided: from each item's own isSelect flag, or from the
 * single position held in mSelectedPos. The setters return the adapter so calls can be chained.
 * They do not notify, so callers must refresh rows after changing them.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.AddCustomSound
import com.calvotix.vip.databinding.ItemCustomChildOneBinding

/**
 * 添加自定义音效adapter
 */
class CustomSoundAdapter : BaseQuickAdapter<AddCustomSound,CustomSoundAdapter.VH>() {

    /**
     * Starts at 0, so the first row is marked until another position is set.
     */
    private var mSelectedPos = 0

    // true: 按条目自身的选中状态显示, false: 按选中位置显示
    private var isOverlay = false

    fun getSelectedPos(): Int {
        return mSelectedPos
    }

    fun setSelectedPos(pos: Int):CustomSoundAdapter {
        mSelectedPos = pos
        return this
    }

    fun setIsOverlay(isOver:Boolean):CustomSoundAdapter{
        isOverlay = isOver
        return this
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AddCustomSound?) {
        item?.also {
            holder.binding.tvName.text = it.name
            val image = holder.binding.avatar
            image.setImageResource(it.icon)

            if (isOverlay){
                holder.binding.ivSelect.isVisible = it.isSelect
            }else{
                // With mSelectedPos 2, only the row at position 2 shows ivSelect. A position past
                // the end of the list marks no row.
                holder.binding.ivSelect.isVisible = position == mSelectedPos
            }
        }
    }


    class VH(parent: ViewGroup, val binding: ItemCustomChildOneBinding = ItemCustomChildOneBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :RecyclerView.ViewHolder(binding.root)
}
