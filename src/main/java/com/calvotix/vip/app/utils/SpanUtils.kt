/*
 * Builds one styled string by appending pieces in order, each piece optionally carrying its own
 * spans, and hands back the shared SpannableStringBuilder. Every styling method creates fresh span
 * objects and passes them to appendWithStyle, which records the offsets around the appended text
 * so the spans cover only that piece. Calls chain because each method returns the same instance,
 * and the order of calls is the order of the text in the result.
 */
package com.calvotix.vip.app.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

class SpanUtils {
    /**
     * Single builder for the whole chain; build returns this same object, so appending after build
     * still changes the text already handed out.
     */
    private val builder = SpannableStringBuilder()

    fun append(text: String): SpanUtils {
        builder.append(text)
        return this
    }

    /**
     * start and end are read before and after the append, so every span covers just this text:
     * with "ab" already present, appending "cd" puts spans on 2 to 4. EXCLUSIVE_EXCLUSIVE keeps
     * text appended later next to it from inheriting the style. With no spans this acts like
     * append. With empty text start equals end, and SpannableStringBuilder rejects a zero-length
     * span with this flag.
     */
    fun appendWithStyle(text: String, vararg spans: Any): SpanUtils {
        val start = builder.length
        builder.append(text)
        val end = builder.length
        for (span in spans) {
            builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun setColor(text: String, color: Int): SpanUtils {
        return appendWithStyle(text, ForegroundColorSpan(color))
    }

    fun setBackgroundColor(text: String, color: Int): SpanUtils {
        return appendWithStyle(text, BackgroundColorSpan(color))
    }

    fun setBold(text: String): SpanUtils {
        return appendWithStyle(text, StyleSpan(Typeface.BOLD))
    }
    fun setBold(text: String,color: Int): SpanUtils {
        return appendWithStyle(text, StyleSpan(Typeface.BOLD),ForegroundColorSpan(color))
    }

    fun setItalic(text: String): SpanUtils {
        return appendWithStyle(text, StyleSpan(Typeface.ITALIC))
    }

    fun setUnderline(text: String): SpanUtils {
        return appendWithStyle(text, UnderlineSpan())
    }
    /**
     * All three spans share one range, so the text is underlined, coloured and clickable together.
     */
    fun setUnderlineAndTextColorAndClick(text: String, color: Int,clickableSpan: ClickableSpan): SpanUtils {
        return appendWithStyle(text, UnderlineSpan(),ForegroundColorSpan(color),clickableSpan)
    }

    fun setStrikethrough(text: String): SpanUtils {
        return appendWithStyle(text, StrikethroughSpan())
    }

    fun setClickable(text: String, clickableSpan: ClickableSpan): SpanUtils {
        return appendWithStyle(text, clickableSpan)
    }

    /**
     * The size is cut to an Int and read as dp because the second argument is true, so 14.7f
     * becomes 14dp.
     */
    fun setSize(text: String, size: Float): SpanUtils {
        return appendWithStyle(text, AbsoluteSizeSpan(size.toInt(), true))
    }

    fun setClickable(text: String,color: Int, clickableSpan: ClickableSpan): SpanUtils {
        return appendWithStyle(text, ForegroundColorSpan(color),clickableSpan)
    }

    fun setUrl(text: String, url: String): SpanUtils {
        return appendWithStyle(text, URLSpan(url))
    }

    /**
     * Returns the live builder rather than a copy.
     */
    fun build(): SpannableStringBuilder {
        return builder
    }
}
