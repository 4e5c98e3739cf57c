/*
 * Feeds a banner with drawable resource ids, inflating layout_splach_banner for each page and
 * setting its image plus a fixed pair of captions chosen by position.
 */
package com.calvotix.vip.ui.adapter

import com.calvotix.vip.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SplashBannerAdapter: BaseBannerAdapter<Int>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_splach_banner;
    }

    override fun bindData(holder: BaseViewHolder<Int>?, data: Int?, position: Int, pageSize: Int) {
        if(holder == null) return;
        data?.let {
            holder.setImageResource(R.id.banner_img,it)
            // Only positions 0, 1 and 2 have captions; a later page sets no text and keeps
            // whatever its views already held.
            when(position){
                0 -> {
                    holder.setText(R.id.tv_desc,"聊天变声")
                    holder.setText(R.id.tv_title,"好听的声音你也可以拥有")
                }
                1-> {
                    holder.setText(R.id.tv_desc,"海量语音包")
                    holder.setText(R.id.tv_title,"任你挑选使用")
                }
                2 -> {
                    holder.setText(R.id.tv_desc,"百变音效")
                    holder.setText(R.id.tv_title,"聊天中轻松切换")
                }
            }
        }
    }
}
