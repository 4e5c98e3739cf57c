/*
 * Shows a list of voice texts with a collect icon whose look follows the item's userCollectId. The
 * "more" view is always hidden in this list. Holders come from VH, which inflates the item layout.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.HomeChildResponse
import com.calvotix.vip.databinding.ItemMainListBinding
import com.calvotix.vip.ext.gone

class HomeChildListAdapter : BaseQuickAdapter<HomeChildResponse, HomeChildListAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeChildResponse?) {
        item ?: return
        holder.binding.tvTitle.text = item.voiceText
        // Any non-zero userCollectId counts as collected and gets the selected icon; 0 gets the
        // normal one.
        if (item.userCollectId != 0){
            holder.binding.btnCollect.setImageResource(R.mipmap.ic_main_collect_selector)
        }else {
            holder.binding.btnCollect.setImageResource(R.mipmap.ic_main_collect_normal)
        }
        // Hidden on every bind, so recycled holders never show it.
        holder.binding.viewMore.gone()

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemMainListBinding = ItemMainListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
