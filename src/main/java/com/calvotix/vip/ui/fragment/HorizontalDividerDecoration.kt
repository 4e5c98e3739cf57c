/*
 * Sets up a DefaultDecoration for horizontal lists with transparent gaps of 28 units.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.R
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.decoration.DefaultDecoration
import com.calvotix.vip.ext.decoration.DividerOrientation

object HorizontalDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.apply {
            setColor(getColorExt(R.color.transparent))
            setDivider(28, true)
            // With these flags there is no gap before the first item, but there is one after the
            // last.
            startVisible = false
            endVisible = true
            orientation = DividerOrientation.HORIZONTAL
        }
    }
}
