package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `CourseQQDialog$Builder$Invoke74407307f72d9be01471358f58db2ac8` : InvokeMethod {
    /**
     * Throws if target is not this Builder or args[0] is not a non-null View.
     */
    override fun invoke(target: Any?, args: Array<Any?>?): Any? {
        (target as CourseQQDialog.Builder).`onClick$$9b3ca96990709576de442cad2bef5838$$AndroidAOP`(args?.get(0) as View)
        return null
    }
}
