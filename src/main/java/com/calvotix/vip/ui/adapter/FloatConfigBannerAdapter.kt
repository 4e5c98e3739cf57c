/*
 * Binds floating-window config entries to banner pages that use the item_float_config layout.
 */
package com.calvotix.vip.ui.adapter

import com.calvotix.vip.R
import com.calvotix.vip.app.bean.FloatConfigBean
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.http.Url
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 悬浮窗配置banner
 */
class FloatConfigBannerAdapter : BaseBannerAdapter<FloatConfigBean>() {
    override fun bindData(holder: BaseViewHolder<FloatConfigBean>?, data: FloatConfigBean?, position: Int, pageSize: Int) {
        holder ?: return
        data ?: return

        // The image URL is the Url.host result, then a slash, then floatImg, so floatImg a.png
        // gives that host plus /a.png. A null holder or null data skips the page.
        GlideEngine.createGlideEngine()
            .loadImage(holder.itemView.context, Url.host("https://oss.example") + "/" + data.floatImg, holder.findViewById(R.id.banner_img))
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_float_config
}
