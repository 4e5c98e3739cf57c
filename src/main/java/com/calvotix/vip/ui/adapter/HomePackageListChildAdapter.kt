/*
 * Shows each VoicePackageListBean as one text line, numbered from 1 by its adapter position and
 * followed by its voiceText. HomeListChildAdapter creates it for the nested list in each home row.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.app.bean.HomeListResponse
import com.calvotix.vip.databinding.ItemHomeVoicePackageListChildBinding

class HomePackageListChildAdapter :
    BaseQuickAdapter<HomeListResponse.VoiceTypeBean.ChildrenBean.VoicePackageListBean, HomePackageListChildAdapter.VH>() {
  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
      return VH(parent)
  }

  override fun onBindViewHolder(
      holder: VH, position: Int, item: HomeListResponse.VoiceTypeBean.ChildrenBean.VoicePackageListBean?
  ) {
      // A null item leaves the row's previous text unchanged.
      item?.apply {
          // The number is position + 1, so the item at position 0 with voiceText "Hi" shows
          // "1.Hi".
          val text = StringBuffer().apply {
              append(position + 1)
              append(".")
              append(voiceText)
          }
          holder.binding.tvTitle.text = text.toString()
      }
  }

  // VH类（直接使用ViewBinding）
  class VH(
      parent: ViewGroup,
      // 直接持有ViewBinding
      val binding: ItemHomeVoicePackageListChildBinding = ItemHomeVoicePackageListChildBinding.inflate(
          LayoutInflater.from(
              parent
                  .context
          ), parent, false
      )
  ) : RecyclerView.ViewHolder(binding.root)
}
