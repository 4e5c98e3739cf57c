package com.calvotix.vip.app.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Home tab title: grey when not selected, black and bold while its page is selected.
 */
open class HomeSimplePagerTitleView(context: Context) : SimplePagerTitleView(context) {

    init {
        normalColor = Color.parseColor("#FF999999")
        selectedColor = Color.BLACK
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        typeface = Typeface.DEFAULT
    }
}
