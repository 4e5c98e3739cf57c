/*
 * Lets AndroidAOP call FloatTextView's renamed click handler through reflection, passing the first
 * parameter as the clicked View.
 */
package com.calvotix.vip.app.window

import android.view.View

import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

// Calls the AndroidAOP-woven original click handler
class `FloatTextView$Invoke8e3392b7bb3d741a6612758d581fe2e0` : InvokeMethod {
    /**
     * Returns null. A target that is not a FloatTextView, or a null parameter array, throws.
     */
    override fun invoke(target: Any?, parameter: Array<Any?>?): Any? {
        (target as FloatTextView).`onClick$$75620ebe6e0dd64cd7e31a7d115523b3$$AndroidAOP`(parameter!![0] as View)
        return null
    }
}
