/*
 * Renders purchase options from coupon list beans. Each bound row shows the tip badge, the title,
 * a price chosen by payment method, an optional unit suffix and a style for the selected or
 * unselected state. Prices shown as tvPermanentEndPrice pass through replaceText, which strips a
 * trailing zero fraction.
 */
package com.calvotix.vip.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.IndexDialogCouponBean
import com.calvotix.vip.databinding.ItemRecommendVipBottomBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class RecommendVipBottomAdapter : BaseQuickAdapter<IndexDialogCouponBean.ListBean, RecommendVipBottomAdapter.VH>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: IndexDialogCouponBean.ListBean?) {
        item?.let {
            // Only the tip badge's visibility depends on tip. Its text is not set here.
            if (!TextUtils.isEmpty(it.tip )) {
                holder.binding.tvTip.visible()
            } else {
                holder.binding.tvTip.gone()
            }
            holder.binding.tvTitle.text = it.name
            // A paymentMethod of 1 reads the WeChat price fields, and any other value, including
            // 0, reads the generic or Alipay fields.
            when(it.paymentMethod) {
                1 ->{
                    // A preset display price wins. When it is empty, the monthly average price is
                    // shown in its place.
                    if (!TextUtils.isEmpty(it.showWechatPrice)) {
                        holder.binding.tvPrice.text = it.showWechatPrice
                    } else {
                        holder.binding.tvPrice.text = it.wechatMonthAvgPrice
                    }

                    // The value is converted to text and then trimmed. For example, 30.0 becomes
                    // "30.0" and then "30".
                    holder.binding.tvPermanentEndPrice.text = replaceText(it.newWechatPrice.toString())
                }
                else -> {
                    if (!TextUtils.isEmpty(it.showPrice)) {
                        holder.binding.tvPrice.text = it.showPrice
                    } else {
                        holder.binding.tvPrice.text = it.alipayMonthAvgPrice
                    }
                    holder.binding.tvPermanentEndPrice.text = replaceText(it.newPrice.toString())
                }
            }
            // showDesc takes priority over priceUnitDesc. Either one is shown after a slash, for
            // example "/" + "month" gives "/month". When both are empty, the suffix is hidden.
            if (!TextUtils.isEmpty(it.showDesc)) {
                holder.binding.tvPriceDesc.visible()
                holder.binding.tvPriceDesc.text = "/" + it.showDesc
            } else if (!TextUtils.isEmpty(it.priceUnitDesc)) {
                holder.binding.tvPriceDesc.visible()
                holder.binding.tvPriceDesc.text = "/" + it.priceUnitDesc
            } else {
                holder.binding.tvPriceDesc.gone()
            }

            // Only selector == 1 counts as selected. Any other value gets the white fill and grey
            // border.
            if (it.selector != 1) {
                // Passing the same colour twice makes the fill and border effectively solid.
                // Orientation 270 sets the gradient direction.
                holder.binding.rootView.getShapeDrawableBuilder()
                    .setSolidGradientColors(
                        getColorExt(R.color.white),
                        getColorExt(R.color.white)
                    )
                    .setSolidGradientOrientation(270)
                    .setStrokeGradientColors(
                        getColorExt(R.color.color_DFDFDF),
                        getColorExt(R.color.color_DFDFDF)
                    )
                    .setStrokeGradientOrientation(270)
                    .buildBackgroundDrawable()
                holder.binding.tvTitle.setTextColor(getColorExt(R.color.black50))
                holder.binding.tvPrice.setTextColor(getColorExt(R.color.color_854D15))
                holder.binding.tvSymbol.setTextColor(getColorExt(R.color.color_854D15))
                holder.binding.tvPermanentEndPrice.setTextColor(getColorExt(R.color.color_ff999999))
            } else {
                // The selected style uses a cream fill and a border graded between two gold tones.
                // The price and symbol colours stay the same as in the unselected state.
                holder.binding.rootView.getShapeDrawableBuilder()
                    .setSolidGradientColors(
                        getColorExt(R.color.color_FEF8ED),
                        getColorExt(R.color.color_FEF8ED)
                    )
                    .setSolidGradientOrientation(270)
                    .setStrokeGradientColors(
                        getColorExt(R.color.color_DFB372),
                        getColorExt(R.color.color_E4B367)
                    )
                    .setStrokeGradientOrientation(270)
                    .buildBackgroundDrawable()
                holder.binding.tvTitle.setTextColor(getColorExt(R.color.color_835019))
                holder.binding.tvPrice.setTextColor(getColorExt(R.color.color_854D15))
                holder.binding.tvSymbol.setTextColor(getColorExt(R.color.color_854D15))
                holder.binding.tvPermanentEndPrice.setTextColor(getColorExt(R.color.color_C28314))
            }
        }
    }

    /**
     * The ".0" check runs first. "12.0" ends with ".0" and becomes "12". "12.00" does not end with
     * ".0", so it reaches the second branch and becomes "12". Other text such as "12.50" is
     * returned unchanged.
     */
    private fun replaceText(data: String): String {
        if (data.endsWith(".0")) {
            // replace removes every occurrence, not only the trailing one, but the endsWith guard
            // limits when this runs.
            return data.replace(".0", "")
        } else if(data.endsWith(".00")) {
            return data.replace(".00", "")
        }
        return data
    }

    class VH(parent: ViewGroup,
             val binding: ItemRecommendVipBottomBinding = ItemRecommendVipBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
