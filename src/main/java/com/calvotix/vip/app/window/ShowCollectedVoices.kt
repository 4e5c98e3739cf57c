/*
 * Fetches the user's collected voices on the IO dispatcher, filters them, and shows them in the
 * collection list while hiding the content, title, high and text lists.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *   description : 显示收藏变声数据
 */
suspend fun FloatTextView.showCollectedVoices() {
    val response = withContext(Dispatchers.IO) {
        getUserCollectVoice()
    }

    response?.let {
        mNormalCollectionVoiceAdapter.apply {
            // A null or empty response changes nothing on screen, but a list that filters down to
            // empty still switches the panels.
            if (it.isNotEmpty()) {
                val dataList = it.filter { voice ->
                    voice.desc != "原声" && voice.desc != "fmod" && voice.collectType == 1
                }

                setData(dataList)
                submitList(dataList)

                mViewContent.gone()
                mViewTitle.gone()
                mVoiceData.visible()
                mHighRecyclerview.gone()
                mTextRecyclerview.gone()
                mCollectionRecyclerview.visible()
            }
        }
    }
}
