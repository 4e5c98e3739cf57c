/*
 * Shows each voice-package entry of a nested list as one numbered line of text in a single title
 * view.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.HomeVoicePackageListBean
import com.calvotix.vip.databinding.ItemHomeVoicePackageListChildBinding

class HomeVoicePackageListChildAdapter :
    BaseQuickAdapter<HomeVoicePackageListBean.ListBean.VoicePackageListBean, HomeVoicePackageListChildAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: HomeVoicePackageListBean.ListBean.VoicePackageListBean?
    ) {
        if (null != item){
            // The title is the one-based position, then a dot, then the voice text. For example,
            // position 0 with text "Hi" reads "1.Hi". A null item leaves the recycled view's
            // earlier text in place.
            val string = StringBuffer()
            string.append(position+1);
            string.append(".").append(item.voiceText);
            holder.binding.tvTitle.text = string.toString()
        }
    }

    class VH(
        parent: ViewGroup, val binding: ItemHomeVoicePackageListChildBinding =
            ItemHomeVoicePackageListChildBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
    ) : RecyclerView.ViewHolder(binding.root) {
    }
}
