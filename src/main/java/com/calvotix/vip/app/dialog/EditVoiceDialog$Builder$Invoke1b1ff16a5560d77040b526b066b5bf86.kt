/*
 * Casts the join point's target to EditVoiceDialog.Builder, passes args[0] as a View to its real
 * click handler, and returns null.
 */
package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `EditVoiceDialog$Builder$Invoke1b1ff16a5560d77040b526b066b5bf86` : InvokeMethod {
    override fun invoke(targetObj: Any, args: Array<*>): Any? {
        (targetObj as EditVoiceDialog.Builder).`onClick$$523237abfdb7e58141b5eb2f7d3516fb$$AndroidAOP`(args[0] as View)
        return null
    }
}
