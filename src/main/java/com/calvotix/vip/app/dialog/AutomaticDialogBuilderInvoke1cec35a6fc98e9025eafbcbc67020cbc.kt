/*
 * Invoker used by the AutomaticDialog.Builder join point: it casts the target to Builder and
 * args[0] to View, runs the renamed click body, and returns null.
 */
package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `AutomaticDialog$Builder$Invoke1cec35a6fc98e9025eafbcbc67020cbc` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as AutomaticDialog.Builder).`onClick$$ba44f12f7d453e9780ae0744783326bf$$AndroidAOP`(
            args[0] as View
        )
        return null
    }
}
