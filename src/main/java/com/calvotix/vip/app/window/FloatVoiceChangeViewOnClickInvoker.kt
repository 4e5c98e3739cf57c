/*
 * Routes an InvokeMethod call to FloatVoiceChangeView's onClick body, casting the receiver and
 * first argument to the view and View, and returns null.
 */
package com.calvotix.vip.app.window

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `FloatVoiceChangeView$Invoke640fbf417e34c5a2a0840da8e8d380f8` : InvokeMethod {
    override fun invoke(thisObject: Any?, arguments: Array<out Any?>): Any? {
        (thisObject as FloatVoiceChangeView).`onClick$$f84461e63e5599efb983c118b94f98a3$$AndroidAOP`(arguments[0] as View)
        return null
    }
}
