package com.calvotix.vip.app.widget

import android.content.Context
import com.calvotix.vip.app.indicator.HomeIndicator

/**
 * The tab indicator of the profile pages: a white rounded bar, 3dp high and 16dp wide when the
 * mode is [HomeIndicator.MODE_EXACTLY], under the selected title.
 */
class CommonPagerIndicator(context: Context) : HomeIndicator(context) {

    init {
        val density = resources.displayMetrics.density
        lineHeight = 3 * density
        lineWidth = 16 * density
        roundRadius = 1.5f * density
    }
}
