/*
 * Casts the join point's target to MainBottomDialog.Builder, passes args[0] as a View to its real
 * click handler, and returns null.
 */
package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `MainBottomDialog$Builder$Invoke3cc0337130b0f59e9fb790659adc9f40` : InvokeMethod {
    override fun invoke(targetObj: Any, args: Array<*>): Any? {
        (targetObj as MainBottomDialog.Builder).`onClick$$b613bd634f316ea4c4be6c6bd0b2684b$$AndroidAOP`(args[0] as View)
        return null
    }
}
