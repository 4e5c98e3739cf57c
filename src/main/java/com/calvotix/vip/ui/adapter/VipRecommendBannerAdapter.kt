/*
 * Supplies pages for a recommendation banner. Every page inflates the same layout. bindData fills
 * it with an image, a headline whose middle phrase is colored, and a subtitle, all chosen by page
 * position.
 */
package com.calvotix.vip.ui.adapter

import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.ext.getColorExt
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class VipRecommendBannerAdapter : BaseBannerAdapter<Int?>() {

    private var resList: Array<Int> = arrayOf(
        R.mipmap.ic_recommend_banner_one,
        R.mipmap.ic_recommend_banner_two,
        R.mipmap.ic_recommend_banner_three
    )

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.layout_recommend_banner
    }

    /**
     * Content depends on position alone. data is only checked for null, and a null holder or null
     * data leaves the page unbound.
     */
    override fun bindData(holder: BaseViewHolder<Int?>?, data: Int?, position: Int, pageSize: Int) {
        holder ?: return
        data ?: return
        // Only positions 0, 1 and 2 have content. Any other position binds nothing, so a reused
        // page keeps what it showed before.
        when (position) {
            0 -> {
                holder.setImageResource(R.id.banner_img, R.mipmap.ic_recommend_banner_one)
                // The headline is plain text, then a colored phrase, then plain text again, built
                // into one spannable sequence.
                val spannableStringBuilder = SpanUtils()
                    .append("畅享")
                    .setColor("超百种", getColorExt(R.color.color_FF4CB3))
                    .append("各级变声音效")
                    .build()
                val tvTitleOne = holder.findViewById<TextView>(R.id.tv_title_one)
                // LinkMovementMethod lets the TextView dispatch touches to clickable spans in its
                // text.
                tvTitleOne.movementMethod = LinkMovementMethod.getInstance()
                tvTitleOne.text = spannableStringBuilder
                holder.findViewById<TextView>(R.id.tv_title_two).text = "真实、自然、一键变换"
            }

            1 -> {
                // Pages 1 and 2 repeat the same steps with their own image and strings.
                holder.setImageResource(R.id.banner_img, R.mipmap.ic_recommend_banner_two)
                val spannableStringBuilder = SpanUtils()
                    .append("解锁")
                    .setColor("游戏开黑", getColorExt(R.color.color_FF4CB3))
                    .append("趣味玩法")
                    .build()
                val tvTitleOne = holder.findViewById<TextView>(R.id.tv_title_one)
                tvTitleOne.movementMethod = LinkMovementMethod.getInstance()
                tvTitleOne.text = spannableStringBuilder
                holder.findViewById<TextView>(R.id.tv_title_two).text = "稳定、互动、跨应用使用"
            }

            2 -> {
                holder.setImageResource(R.id.banner_img, R.mipmap.ic_recommend_banner_three)
                val spannableStringBuilder = SpanUtils()
                    .append("开启")
                    .setColor("海量", getColorExt(R.color.color_FF4CB3))
                    .append("变声、使用分享")
                    .build()
                val tvTitleOne = holder.findViewById<TextView>(R.id.tv_title_one)
                tvTitleOne.movementMethod = LinkMovementMethod.getInstance()
                tvTitleOne.text = spannableStringBuilder
                holder.findViewById<TextView>(R.id.tv_title_two).text = "丰富、有趣、不断更新"
            }

        }
    }
}
