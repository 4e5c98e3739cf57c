/*
 * Loads normal voice data on the IO dispatcher, then hides the keyboard, fills the small float
 * adapter and shows the text list with mBackData relabelled.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *   description : 显示文字变声数据
 */
suspend fun FloatTextView.showTextVoiceChange() {
    val response = withContext(Dispatchers.IO) {
        getVoiceNormalData()
    }

    // Only a null response is skipped, so an empty list still switches the panels.
    response?.let {
        mSmallFloatVoiceAdapter.apply {

            hideKeyBoard()
            setData(it.list)
            submitList(it.list)
        }

        mViewContent.gone()
        mViewTitle.gone()
        mVoiceData.visible()
        mHighRecyclerview.gone()
        mTextRecyclerview.visible()
        mCollectionRecyclerview.gone()
        mBackData.text = "文字变声"
    }
}
