/*
 * Loads the common config on the IO dispatcher and shows its advance voice categories, minus two
 * excluded class names, in the high list with the title visible.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *   description :切换语音数据
 */
suspend fun FloatTextView.showVoiceClassification() {
    val response = withContext(Dispatchers.IO) { commonConfigListV2() }
    response?.let {

        val dataList = it.advanceVoiceList.filter { voice ->
            voice.className != "收藏音色" && voice.className != "日常使用"
        }
        // If filtering leaves nothing, the adapter and the panels keep their previous state, so
        // the earlier view stays on screen.
        if (dataList.isNotEmpty()) {
            mSmallFloatVoiceClassificationAdapter.apply {

                setData(dataList)
                submitList(dataList)
            }

            mViewContent.gone()
            mViewTitle.visible()
            mVoiceData.gone()
            mHighRecyclerview.visible()
            mTextRecyclerview.gone()
            mCollectionRecyclerview.gone()

        }
    }
}
