package com.calvotix.vip.app.window

import com.calvotix.vip.R
import com.calvotix.vip.ext.decoration.DefaultDecoration
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.getColorExt

/**
 * 语音包列表的分割线
 */
internal val FloatVoiceChangeDividerDecoration = { decoration: DefaultDecoration ->
    decoration.setColor(getColorExt(R.color.transparent))
    decoration.setDivider(15, true)
    decoration.startVisible = true
    decoration.endVisible = true
    decoration.orientation = DividerOrientation.GRID
}
