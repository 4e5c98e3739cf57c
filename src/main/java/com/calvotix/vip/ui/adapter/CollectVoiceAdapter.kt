/*
 * Binds each collected voice package to a row: an image loaded with Glide from fullImage, the
 * title, a voice count and a total size. Every VH inflates its own ItemCollectionBinding. A null
 * item leaves the row as it was last bound.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.MyCollectionVoiceResponse
import com.calvotix.vip.databinding.ItemCollectionBinding
import com.calvotix.vip.glide.imageload.GlideEngine

class CollectVoiceAdapter : BaseQuickAdapter<MyCollectionVoiceResponse.PackageTypeListBean, CollectVoiceAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
       return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyCollectionVoiceResponse.PackageTypeListBean?) {
       item?.also {
           GlideEngine.createGlideEngine().loadImage(holder.itemView.context,it.fullImage,holder.binding.avatar)
           holder.binding.tvTitle.text = it.title
           // The count sits between a fixed prefix and suffix, so 12 shows 共12条语音. The size gets
           // MB appended, so 3.5 shows 3.5MB.
           holder.binding.tvTotalVoice.text = "共"+it.voiceTypeCount+"条语音"
           holder.binding.tvTotalSize.text = "${it.sizeSum}MB"
       }
    }


    class VH(parent: ViewGroup, val binding: ItemCollectionBinding = ItemCollectionBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :RecyclerView.ViewHolder(binding.root)
}
