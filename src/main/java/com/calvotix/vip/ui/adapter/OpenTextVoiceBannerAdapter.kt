/*
 * Fills banner pages from Int values that Glide loads into the page's image view, using the layout
 * named in getLayoutId. A null holder or a null value leaves the page unbound.
 */
package com.calvotix.vip.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.calvotix.vip.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class OpenTextVoiceBannerAdapter : BaseBannerAdapter<Int>() {

    override fun bindData(
        holder: BaseViewHolder<Int>?,
        data: Int?,
        position: Int,
        pageSize: Int
    ) {
        holder?:return
        data?.let {
            val gifImageView = holder.findViewById<ImageView>(R.id.gif_image_view)
            // Glide treats an Int model as a resource id and decodes it in the holder's context.
            Glide.with(holder.itemView.context)
                .load(it)
                .into(gifImageView)
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.layout_open_text_voice_banner
}
