/*
 * Forwards an AndroidAOP method call to FloatHighVoiceChangeView's click handler, passing the
 * first argument as the clicked View and returning null.
 */
package com.calvotix.vip.app.window

import android.view.View
import com.flyjingfish.android_aop_annotation.utils.InvokeMethod

public class `FloatHighVoiceChangeView$Invoke7a4873ef09a10d93b50a49289d1faf5b` : InvokeMethod {
  public override fun invoke(target: Any?, args: Array<Any?>): Any? {
    val view=args[0] as View
    (target as FloatHighVoiceChangeView).`onClick$$34f66625470a79516b043645f6050e49$$AndroidAOP`(view)
    return null

  }
}
