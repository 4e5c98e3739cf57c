/*
 * Sets up a transparent grid divider 15 units wide, with the start and end edges shown.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.R
import com.calvotix.vip.ext.decoration.DefaultDecoration
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.getColorExt

/**
 * Because this object implements the function type, it can be passed wherever a
 * (DefaultDecoration) -> Unit setup block is accepted.
 */
object GridDividerDecoration15 : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            setColor(getColorExt(R.color.transparent))
            setDivider(15, true)
            setStartVisible(true)
            setEndVisible(true)
            setOrientation(DividerOrientation.GRID)
        }
    }
}
