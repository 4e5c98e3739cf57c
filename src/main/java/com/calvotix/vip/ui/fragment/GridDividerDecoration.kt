/*
 * Sets up a DefaultDecoration as transparent grid spacing of 25 units on every side.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.R
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.decoration.DefaultDecoration
import com.calvotix.vip.ext.decoration.DividerOrientation

object GridDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            setColor(getColorExt(R.color.transparent))
            setDivider(25, true)
            // includeVisible also puts spacing on the outer edges of the grid, not only between
            // cells.
            includeVisible = true
            orientation = DividerOrientation.GRID
        }
    }
}
