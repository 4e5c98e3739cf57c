/*
 * Sets a DefaultDecoration to a transparent grid divider of size 5 with start and end edges
 * visible, so it adds gaps without drawn lines.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.R
import com.calvotix.vip.ext.decoration.DefaultDecoration
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.getColorExt

object FloatTextViewDivider2 : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setColor(R.color.transparent.getColorExt())
        divider.setDivider(5, true)
        divider.startVisible = true
        divider.endVisible = true
        divider.orientation = DividerOrientation.GRID
    }
}
