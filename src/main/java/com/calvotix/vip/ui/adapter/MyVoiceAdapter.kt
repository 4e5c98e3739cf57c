/*
 * Binds the user's own voice items, putting each item's title and its voice mode title into two
 * text views. A null item is skipped and keeps the recycled view's earlier text.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.MyVoiceResponse
import com.calvotix.vip.databinding.ItemProfileVoiceBinding

class MyVoiceAdapter : BaseQuickAdapter<MyVoiceResponse, MyVoiceAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyVoiceResponse?) {
        if (item != null) {
            holder.binding.tvFile.text = item.title
            holder.binding.tvVoiceName.text = item.voiceModeTitle
        }
    }

    class VH(
        parent: ViewGroup, val binding: ItemProfileVoiceBinding =
            ItemProfileVoiceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
