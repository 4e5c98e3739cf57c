/*
 * Casts the join point's target to OpenLockVipDialog.Builder, passes args[0] as a View to its real
 * click handler, and returns null.
 */
package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `OpenLockVipDialog$Builder$Invokeae8be7b47f27f9cd17bbca1f1f64d8f2` : InvokeMethod {
    override fun invoke(targetObj: Any, args: Array<*>): Any? {
        (targetObj as OpenLockVipDialog.Builder).`onClick$$cd5454e92d8a5a96176f1800de3492a2$$AndroidAOP`(args[0] as View)
        return null
    }
}
