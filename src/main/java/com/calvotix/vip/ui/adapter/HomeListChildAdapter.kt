/*
 * Binds each ChildrenBean to a row showing an image, a title, a VIP badge and a nested vertical
 * list of that entry's voicePackageList, rendered by HomePackageListChildAdapter. The badge
 * depends on the login state, the package-VIP state and the entry's isMember flag. A click on a
 * nested item goes out through the listener set with setOnItemClickListener. It carries the parent
 * entry's title and isMember together with the clicked package bean. If no listener is set, the
 * click is dropped.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.HomeListResponse
import com.calvotix.vip.databinding.ItemHomeChildListBinding
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isPackageVip
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine

class HomeListChildAdapter :
    BaseQuickAdapter<HomeListResponse.VoiceTypeBean.ChildrenBean, HomeListChildAdapter.VH>() {

    // 自定义点击接口（向外传递点击事件）
    interface OnItemClickListener {
        /**
         * Receives the parent entry's title, its isMember value (null becomes 0) and the nested
         * package that was clicked.
         */
        fun onItemClick(
            title:String,
            isMember:Int,
            bean: HomeListResponse.VoiceTypeBean.ChildrenBean.VoicePackageListBean
        )
    }

    /**
     * This is read when a click happens, not at bind time, so a listener set after rows are bound
     * still receives their clicks.
     */
    private var mOnItemClickListener: OnItemClickListener? = null


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


    // 对外提供设置点击监听器的方法
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    // 绑定数据项
    override fun onBindViewHolder(holder: VH, position: Int, item: HomeListResponse.VoiceTypeBean.ChildrenBean?) {
        // A null item leaves the recycled row showing whatever it displayed before.
        item?.apply {

            GlideEngine.createGlideEngine().loadImage(
                holder.itemView.context,
                fullImage,holder.binding.avatar
            )

            holder.binding.tvTitle.text = title

            // 会员状态检查逻辑
            if (isLogin()) {
                // 已登录用户
                if (isPackageVip()) {
                    // vip会员
                    holder.binding.ivVip.gone()
                } else {
                    when (isMember) {
                        1 -> holder.binding.ivVip.visible()
                        else -> holder.binding.ivVip.gone()
                    }
                }
            } else {
                // 未登录用户直接显示VIP标识
                holder.binding.ivVip.visible()
            }

            // A new nested adapter is built on every bind, so the nested list and its click
            // handler always belong to the item being bound now.
            val childAdapter = HomePackageListChildAdapter()
            val child = holder.binding.recycler
            child.vertical()
            child.divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(3, true)
                setIncludeVisible(true)
                orientation = DividerOrientation.VERTICAL
            }
            child.adapter = childAdapter
            childAdapter.submitList(item.voicePackageList)


            // Here position is the index inside the nested list, and getItem(position) is expected
            // to be non-null at click time.
            childAdapter.setOnDebouncedItemClick { _, _, position ->
                mOnItemClickListener?.apply {
                    onItemClick(title,
                        isMember ?: 0,
                        childAdapter.getItem(position)!!)
                }
            }


        }
    }


    // VH类（直接使用ViewBinding）
    class VH(
        parent: ViewGroup,
        // 直接持有ViewBinding
        val binding: ItemHomeChildListBinding = ItemHomeChildListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
