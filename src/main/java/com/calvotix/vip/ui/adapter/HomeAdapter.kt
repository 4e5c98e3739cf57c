/*
 * Binds the home grid of voice children, showing title and avatar and deciding per row whether to
 * show a VIP badge. The badge depends on the global login and VIP checks as well as the item's
 * isMember flag. Holders come from VH, which inflates the item layout.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.hjq.toast.Toaster
import com.calvotix.vip.app.bean.IndexResponse
import com.calvotix.vip.databinding.ItemHomeListBinding
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.ui.activity.VipActivity

class HomeAdapter : BaseQuickAdapter<IndexResponse.VoiceTypeBean.ChildrenBean, HomeAdapter.VH>() {


    override fun onBindViewHolder(holder: VH, position: Int, item: IndexResponse.VoiceTypeBean.ChildrenBean?) {
        item ?: return
        GlideEngine.createGlideEngine().loadImage(context, item.fullImage, holder.binding.avatar)
        holder.binding.tvName.text = item.title
        GlideEngine.createGlideEngine().loadImage(holder.itemView.context, item.fullImage, holder.binding.avatar)
        // A logged-in VIP never sees the badge; for anyone else it is shown only when isMember is
        // 1, so isMember 0 or null hides it.
        if (isLogin() && isVip()){
            holder.binding.ivVip.visibility = View.GONE
        }else{
            if (item.isMember == 1) {
                holder.binding.ivVip.visibility = View.VISIBLE
            } else {
                holder.binding.ivVip.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * 不是会员
     */
    private fun handleNotMember(){
        var intent = Intent()
        Toaster.show("您还不是会员，暂时无法使用该功能")

        intent.setClass(context, VipActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * The binding is inflated with attachToRoot false, because RecyclerView attaches the root view
     * itself.
     */
    class VH(parent: ViewGroup, val binding: ItemHomeListBinding = ItemHomeListBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
