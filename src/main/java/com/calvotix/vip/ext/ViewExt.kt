/*
 * Short view helpers: visibility setters and checks, and text and seek-bar listeners that take a
 * lambda in place of a listener object.
 */
package com.calvotix.vip.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.inVisible() {
    visibility = View.INVISIBLE
}

/**
 * Setting false gives GONE, not INVISIBLE, and an INVISIBLE view reads as false.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * The JVM name differs so that this function and the property getter, which would both be
 * isVisible(View) on the JVM, can exist side by side.
 */
@JvmName("isVisibleCall")
fun View.isVisible() = visibility == View.VISIBLE

/** Calls action with the text after every change. */
fun TextView.afterTextChange(action: (String) -> Unit) {
    // Adds a new watcher on each call, so earlier ones keep firing; a null Editable reaches action
    // as an empty string.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            action(s?.toString().orEmpty())
        }
    })
}

/** Calls action with the progress after every change the user makes. */
fun SeekBar.setOnSeekBarChangeListener(action: (Int) -> Unit) {
    // This call passes a listener object, so it reaches the SeekBar member, which replaces any
    // earlier listener, and not this extension.
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Changes made by code, such as setProgress, are skipped; only the user's drags reach
            // action.
            if (fromUser) action(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}

/** The same, for several views at once. */
fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

fun inVisible(vararg views: View) = views.forEach { it.inVisible() }
