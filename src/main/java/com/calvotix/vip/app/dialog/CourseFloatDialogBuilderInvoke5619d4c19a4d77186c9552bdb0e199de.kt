package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `CourseFloatDialog$Builder$Invoke5619d4c19a4d77186c9552bdb0e199de` : InvokeMethod {
    /**
     * Throws if target is not this Builder or args[0] is not a non-null View.
     */
    override fun invoke(target: Any?, args: Array<Any?>?): Any? {
        (target as CourseFloatDialog.Builder).`onClick$$b06a4823229a6b5c884adf5418cdcc37$$AndroidAOP`(args?.get(0) as View)
        return null
    }
}
