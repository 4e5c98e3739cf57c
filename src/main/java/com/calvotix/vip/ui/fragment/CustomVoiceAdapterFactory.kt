/*
 * Function object that builds a new CustomVoiceAdapter on every invocation.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.ui.adapter.CustomVoiceAdapter

object CustomVoiceAdapterFactory : () -> CustomVoiceAdapter {
    override fun invoke(): CustomVoiceAdapter = CustomVoiceAdapter()
}
