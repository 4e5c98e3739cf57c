/*
 * Widens a LinearLayoutManager's layout range so that RecyclerView lays out items in a fixed 200
 * px band on each side of the visible area.
 */
package com.calvotix.vip.app.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义LinearLayoutManager
 * 在可见区域前后各额外布局200px
 */
class CustomLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        // The value from super is overwritten, so the start and end sides are always 200 px.
        extraLayoutSpace[0] = 200
        extraLayoutSpace[1] = 200
    }

}
