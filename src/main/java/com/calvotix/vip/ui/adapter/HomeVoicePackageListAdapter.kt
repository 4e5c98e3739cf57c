/*
 * Binds each ListBean to a row showing a VIP badge, the total size, an image, a title and a nested
 * list of its voicePackageList through HomeVoicePackageListChildAdapter. Clicking any nested item
 * opens HomeVoicePackageDetailActivity for the whole parent package, passing its id, title and
 * membership flag. When isMember is 1, only a logged-in VIP gets through. Everyone else sees a
 * toast and is sent to VipActivity by handleNotMember.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.HomeVoicePackageListBean
import com.calvotix.vip.databinding.ItemHomeVoicePackageListBinding
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.ui.activity.HomeVoicePackageDetailActivity
import com.calvotix.vip.ui.activity.VipActivity

class HomeVoicePackageListAdapter :
    BaseQuickAdapter<HomeVoicePackageListBean.ListBean, HomeVoicePackageListAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: HomeVoicePackageListBean.ListBean?) {
        item?.apply {

            // A logged-in VIP never sees the badge; anyone else sees it only when isMember is 1.
            if (isLogin() && isVip()) {
                holder.binding.ivVip.visibility = View.GONE
            } else {
                when (isMember) {
                    1 -> holder.binding.ivVip.visibility = View.VISIBLE
                    else -> holder.binding.ivVip.visibility = View.GONE
                }
            }

            // The text is sizeSum followed directly by MB, so a sizeSum of 12 shows "12MB".
            holder.binding.tvTotalSize.text = "${sizeSum}MB"
            GlideEngine.createGlideEngine().loadImage(
                holder.itemView.context,
                fullImage,holder.binding.avatar
            )
            holder.binding.tvTitle.text = title

            // A fresh nested adapter is created on each bind, so the click handler captures this
            // row's id, title and isMember.
            val childAdapter = HomeVoicePackageListChildAdapter()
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

            // The clicked nested position is ignored; every nested item opens the same parent
            // package.
            childAdapter.setOnDebouncedItemClick { _, _, _ ->
                if (null == isMember || isMember != 1) {
                    val intent = Intent().apply {
                        // The id is required here: a null id throws NullPointerException when the
                        // click happens.
                        putExtra("id", id!!)
                        putExtra("title", title)
                        putExtra("vip", isMember ?: 0)
                        setClass(holder.itemView.context, HomeVoicePackageDetailActivity::class.java)
                    }
                    context.startActivity(intent)
                } else {
                    // This branch is reached only when isMember is 1, so the vip extra passed
                    // below is always 1.
                    if (isLogin()) {
                        if (isVip()) {
                            val intent = Intent().apply {
                                putExtra("id", id!!)
                                putExtra("title", title)
                                putExtra("vip", isMember!!)
                                setClass(holder.itemView.context, HomeVoicePackageDetailActivity::class.java)
                            }
                            context.startActivity(intent)
                        } else {
                            handleNotMember()
                        }
                    } else {
                        handleNotMember()
                    }
                }
            }
        }
    }


    /**
     * Shows the not-a-member toast while the intent is being built, then opens VipActivity from
     * the adapter's context.
     */
    private fun handleNotMember() {
        val intent = Intent().apply {
            Toaster.show("您还不是会员，暂时无法使用该功能")
            setClass(context, VipActivity::class.java)
        }
        context.startActivity(intent)
    }


    // VH类（直接使用ViewBinding）
    class VH(
        parent: ViewGroup,
        // 直接持有ViewBinding
        val binding: ItemHomeVoicePackageListBinding = ItemHomeVoicePackageListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
