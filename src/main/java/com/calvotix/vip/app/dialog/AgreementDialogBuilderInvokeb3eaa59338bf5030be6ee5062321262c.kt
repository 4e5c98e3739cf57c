/*
 * Invoker used by the AgreementDialog.Builder join point: it casts the target to Builder and
 * args[0] to View, runs the renamed click body, and returns null.
 */
package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `AgreementDialog$Builder$Invokeb3eaa59338bf5030be6ee5062321262c` : InvokeMethod {
    override fun invoke(target: Any?, args: Array<Any?>): Any? {
        (target as AgreementDialog.Builder).`onClick$$ccb2745071cae49858fe95e9a447da74$$AndroidAOP`(
            args[0] as View
        )
        return null
    }
}
