/*
 * Applies the custom voice at one list position. On the IO dispatcher it reads that adapter item,
 * hands the selection highlight to the UI thread, and then turns the item's desc JSON into sounds
 * for AiSound on the fragment's path.
 */
package com.calvotix.vip.ui.fragment

import com.calvotix.vip.AiSound
import com.calvotix.vip.app.bean.AddCustomSound
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomVoiceLoader(
    private val fragment: VoiceCustomThreeFragment,
    private val position: Int
) {
    suspend fun load() = withContext(Dispatchers.IO) {
        val bean = fragment.mCustomVoiceAdapter.getItem(position)
        // The adapter is changed through runOnUiThread because this body runs on Dispatchers.IO.
        BackgroundTasks.getInstance().runOnUiThread {
            fragment.mCustomVoiceAdapter.setSelectedPos(position)
            fragment.mCustomVoiceAdapter.notifyDataSetChanged()
        }
        // If getItem yields null, nothing is sent to AiSound, although the highlight still moves.
        bean?.run {
            // desc 中的引号以 HTML 实体形式保存
            val data = desc.replace("&quot;", "\"")
            // desc must hold a JSON array of AddCustomSound objects.
            val sounds = GsonUtils.jsonToList(data, AddCustomSound::class.java)
            AiSound.addCustomSound(fragment.path, sounds)
        }
    }
}
