package com.calvotix.vip.ui.adapter

import com.calvotix.vip.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import pl.droidsonroids.gif.GifImageView

/**
 * Binds banner pages to the layout named in getLayoutId. The image depends only on page position,
 * and the data value merely has to be non-null.
 */
class RecordBannerAdapter : BaseBannerAdapter<Int>() {

    override fun bindData(
        holder: BaseViewHolder<Int>?,
        data: Int?,
        position: Int,
        pageSize: Int
    ) {
        holder?:return
        data?.let {
            val gifImageView = holder.findViewById<GifImageView>(R.id.gif_image_view)
            // The page at position 0 gets one animation and every later page gets the other,
            // whatever the Int data holds.
            if (position == 0) {
                gifImageView.setImageResource(R.mipmap.ic_open_voice_one)
            } else {
                gifImageView.setImageResource(R.mipmap.ic_open_voice_two)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.layout_record_banner
}
