/*
 * Renders one row per voice type, with a title above a nested vertical list of that type's
 * children driven by HomeListChildAdapter. Clicks from the nested list are forwarded to the single
 * listener registered through setOnItemClickListener. That listener receives the outer type's
 * title and isMember together with an id.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.calvotix.vip.app.bean.HomeListResponse
import com.calvotix.vip.databinding.ItemHomeChildOneBinding
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.R

class HomeChildAdapter : BaseQuickAdapter<HomeListResponse.VoiceTypeBean, HomeChildAdapter.VH>() {

    /**
     * Stays null until setOnItemClickListener is called; clicks before that are dropped by the
     * safe calls.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onBindViewHolder(holder: VH, position: Int, voiceType: HomeListResponse.VoiceTypeBean?) {
        voiceType ?: return
        holder.binding.tvTitle.text = voiceType.title
        // A fresh inner adapter is created on every bind, so a rebind replaces the nested list's
        // adapter, data and click handlers.
        val adapter = HomeListChildAdapter()
        // Spacing of 15 goes before the first child and between children, with none after the
        // last; the transparent color leaves only the gap.
        holder.binding.recyclerview.vertical().divider {
            setColor(getColorExt(R.color.transparent))//颜色
            setDivider(15, true)//间距
            setStartVisible(true)
            setEndVisible(false)
            setOrientation(DividerOrientation.VERTICAL)
        }.adapter = adapter
        adapter.submitList(voiceType.children)
        adapter.setOnItemClickListener(object :HomeListChildAdapter.OnItemClickListener{
            // The inner callback's own title and isMember are ignored; the outer type's values are
            // sent with the package's voiceTypeId. isMember must be non-null, since !! throws
            // otherwise.
            override fun onItemClick(title: String, isMember: Int, bean:HomeListResponse.VoiceTypeBean.ChildrenBean.VoicePackageListBean) {
                mOnItemClickListener?.onItemClick(voiceType.title, voiceType.isMember!!, bean.voiceTypeId)
            }
        })
        // A debounced tap on a whole child row sends that child's own id rather than a
        // voiceTypeId.
        adapter.setOnDebouncedItemClick { _, _, position ->
            mOnItemClickListener?.onItemClick(voiceType.title, voiceType.isMember!!, adapter.getItem(position)!!.id)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    /**
     * Receives the outer type's title and isMember and either a child id or a voiceTypeId,
     * depending on which click fired.
     */
    interface OnItemClickListener {
        fun onItemClick(title: String, isMember: Int, id : Int)
    }

    class VH(parent: ViewGroup, val binding: ItemHomeChildOneBinding = ItemHomeChildOneBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
