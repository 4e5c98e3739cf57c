/*
 * Renders subscription package cards whose prices depend on the payment method and whose styling
 * depends on a selection flag carried in each item. All state lives in the item. Binding sets the
 * tip, then the WeChat or Alipay price and original price, then a unit suffix, then the card
 * colors. replaceText trims trailing zero decimals from the original price.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.databinding.ItemVipListBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class VipListAdapter : BaseQuickAdapter<VipResponse.ProductGroupListBean.PackageBean, VipListAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemVipListBinding = ItemVipListBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: VipResponse.ProductGroupListBean.PackageBean?
    ) {
        item ?: return
        holder.binding.tvTitle.text = item.name
        // The tip is cleared as well as hidden, so a recycled card cannot show a previous
        // package's tip.
        if (!TextUtils.isEmpty(item.tip)) {
            holder.binding.tvTip.text = item.tip
            holder.binding.tvTip.visible()
        } else {
            holder.binding.tvTip.text = ""
            holder.binding.tvTip.gone()
        }
        holder.binding.tvTitle.text = item.name
        // 类型 1 微信，否则支付宝
        if (item.paymentMethod == 1) {
            // 显示月均价格
            if (!TextUtils.isEmpty(item.showWechatPrice)) {
                // A non-empty display price overrides the monthly average, so showWechatPrice
                // "19.9" is shown even when wechatMonthAvgPrice is also set.
                holder.binding.tvPrice.text = item.showWechatPrice
            } else {
                // Falls back to the monthly average when the display price is null or empty.
                holder.binding.tvPrice.text = item.wechatMonthAvgPrice
            }
            // 显示内容
            holder.binding.tvOriginalPrice.text = replaceText(item.newWechatPrice.toString())
        } else {
            // 显示月均价格
            if (!TextUtils.isEmpty(item.showPrice)) {
                holder.binding.tvPrice.text = item.showPrice
            } else {
                holder.binding.tvPrice.text = item.alipayMonthAvgPrice
            }
            // 显示内容
            holder.binding.tvOriginalPrice.text = replaceText(item.newPrice.toString())
        }
        // showDesc takes precedence over priceUnitDesc, and either one gets a slash in front, so
        // showDesc "month" displays as "/month". The label is hidden when both are empty.
        if (!TextUtils.isEmpty(item.showDesc)) {
            // 描述单位
            holder.binding.tvPriceDesc.visible()
            // 显示描述单位
            holder.binding.tvPriceDesc.text = "/" + item.showDesc
        } else if (!TextUtils.isEmpty(item.priceUnitDesc)) {
            // 描述单位
            holder.binding.tvPriceDesc.visible()
            // 描述单位
            holder.binding.tvPriceDesc.text = "/" + item.priceUnitDesc
        } else {
            holder.binding.tvPriceDesc.gone()
        }
        // Only a selector value of 1 gets the highlighted card; any other value, including 0, gets
        // the default style.
        if (item.selector == 1) {
            // The solid gradient uses one color at both ends, which gives a flat fill, while the
            // stroke gradient runs between two different colors.
            holder.binding.rootView.shapeDrawableBuilder.setSolidGradientColors(
                getColorExt(R.color.color_33EABC85),
                getColorExt(R.color.color_33EABC85)
            )
                .setSolidGradientOrientation(270)
                .setStrokeGradientColors(
                    getColorExt(R.color.color_E1C390),
                    getColorExt(R.color.color_EABC85)
                )
                .setStrokeGradientOrientation(270)
                .buildBackgroundDrawable()
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_ECBE7B))
            holder.binding.tvPrice.setTextColor(getColorExt(R.color.color_ECBE7B))
            holder.binding.tvSymbol.setTextColor(getColorExt(R.color.color_ECBE7B))
        } else {
            // Unselected cards use one color for both fill and stroke, so the border blends into
            // the background.
            holder.binding.rootView.shapeDrawableBuilder.setSolidGradientColors(
                getColorExt(R.color.color_1B1F23),
                getColorExt(R.color.color_1B1F23)
            )
                .setSolidGradientOrientation(270)
                .setStrokeGradientColors(
                    getColorExt(R.color.color_1B1F23),
                    getColorExt(R.color.color_1B1F23)
                )
                .setStrokeGradientOrientation(270)
                .buildBackgroundDrawable()
            holder.binding.tvTitle.setTextColor(getColorExt(R.color.white))
            holder.binding.tvPrice.setTextColor(getColorExt(R.color.white))
            holder.binding.tvSymbol.setTextColor(getColorExt(R.color.white))
        }
    }

    /**
     * Drops a trailing ".0" or ".00" from a number string. For example, "39.0" and "39.00" both
     * become "39", while "39.5" and "39.90" stay unchanged. A string ending in ".00" never ends in
     * ".0", so it reaches the else branch.
     */
    private fun replaceText(data: String): String {
        var tmpData = data
        if (tmpData.endsWith(".0")) {
            tmpData = tmpData.replace(".0", "")
        } else if (tmpData.endsWith(".00")) {
            tmpData = tmpData.replace(".00", "")
        }
        return tmpData
    }

}
