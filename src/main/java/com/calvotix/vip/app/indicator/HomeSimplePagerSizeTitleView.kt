package com.calvotix.vip.app.indicator

import android.content.Context
import android.util.TypedValue

/**
 * A home tab title that is also larger while its page is selected (18sp against 15sp).
 */
class HomeSimplePagerSizeTitleView(context: Context) : HomeSimplePagerTitleView(context) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
    }
}
