/*
 * Function object that builds a new CustomSoundAdapter on every invocation.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.ui.adapter.CustomSoundAdapter

object CustomSoundAdapterFactory : () -> CustomSoundAdapter {
    override fun invoke(): CustomSoundAdapter = CustomSoundAdapter()
}
