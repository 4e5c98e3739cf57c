package com.calvotix.vip.ui.fragment

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

/**
 * VoiceCustomThreeFragment 的 AOP 点击方法调用器
 *
 * 将框架的调用转发给 Fragment 中实际处理点击逻辑的方法。
 */
class `VoiceCustomThreeFragment$Invoke130d8bdec0c444be87687fd17b055d5f` : InvokeMethod {
    
    /**
     * 调用目标方法
     *
     * @param obj 目标 Fragment 实例（必须是 VoiceCustomThreeFragment）
     * @param objects 方法参数数组，其中 objects[0] 是被点击的 View
     * @return null（目标方法无返回值）
     */
    override fun invoke(obj: Any?, objects: Array<Any?>?): Any? {
        (obj as VoiceCustomThreeFragment).`onClick$$74b756b634cdc618276cd3e361d204b1$$AndroidAOP`(objects!![0] as View)
        // Returns null because the forwarded click handler yields no value. The casts above throw
        // unless obj is the fragment and objects[0] is a View.
        return null
    }
}
