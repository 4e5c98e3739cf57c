/*
 * Shows a list of images whose items are Int values passed straight to Glide. Glide treats an Int
 * as a drawable resource id. Holders come from VH, which inflates the item layout.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.databinding.ItemHomeImageBinding

class HomeImageAdapter : BaseQuickAdapter<Int, HomeImageAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        // The holder's own context is used so that the Glide request follows the lifecycle of the
        // view's host.
        val context = holder.itemView.context
        Glide.with(context).load(item).into(holder.binding.image)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH(parent: ViewGroup, val binding: ItemHomeImageBinding = ItemHomeImageBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
