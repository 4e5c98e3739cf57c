/*
 * Chainable RecyclerView setup helpers: each sets a layout manager or adds a decoration and
 * returns the same view, so calls can be strung together, as in list.vertical().divider {
 * setDivider(8, true) }.
 */
package com.calvotix.vip.ext

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.ext.decoration.DefaultDecoration

/** Adds a DefaultDecoration set up by block. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    // Each call adds another decoration rather than replacing one, so calling divider twice
    // applies both sets of gaps and lines.
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

fun RecyclerView.vertical(): RecyclerView {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    return this
}

fun RecyclerView.horizontal(): RecyclerView {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    return this
}

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/** A grid that does not scroll itself (it sits inside a scrolling parent). */
fun RecyclerView.gridNew(spanCount: Int): RecyclerView {
    // With vertical scrolling off, the grid only lays out its items and leaves scrolling to the
    // parent; nested scrolling off keeps it out of the parent's scroll handling.
    layoutManager = object : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean = false
    }
    isNestedScrollingEnabled = false
    return this
}
