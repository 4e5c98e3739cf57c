package com.calvotix.vip.app.dialog

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

class `CourseWechatDialog$Builder$Invoke87ed200d86ab084646d58295af80bd74` : InvokeMethod {
    /**
     * Throws if target is not this Builder or args[0] is not a non-null View.
     */
    override fun invoke(target: Any?, args: Array<Any?>?): Any? {
        (target as CourseWechatDialog.Builder).`onClick$$605da19280411c0c1f32692497f0b68c$$AndroidAOP`(args?.get(0) as View)
        return null
    }
}
