/*
 * Shows the voice-change effects of one kind in a four-column grid, where tapping a cell switches
 * its collected state on or off. The effect list arrives through changeVoiceResult and is filtered
 * by mType before it is sent to the adapter. Each tap changes the item locally and then asks the
 * view model to save or delete it. Either result is then posted on the LiveDataBus key "收藏音效变更".
 */
package com.calvotix.vip.ui.activity

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityCollectionVoiceBinding
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ui.adapter.CollectionAdapter
import com.calvotix.vip.ui.viewmodel.CollectionVoiceViewModel

/**
 *
 * 收藏的变声音效
 */

class CollectionVoiceActivity :
    AppActivity<ActivityCollectionVoiceBinding, CollectionVoiceViewModel>() {

    private val mCollectionAdapter: CollectionAdapter by lazy { CollectionAdapter() }

    /**
     * Set from the "type" extra. "normal" keeps effects whose voiceModeType is not 4, and any
     * other value keeps only type 4. Because toString is called on a nullable string, a missing
     * extra becomes the text "null" and goes to the type 4 branch.
     */
    var mType = ""

    /**
     * Holds the filtered items handed to submitList for both kinds of effect, despite its name.
     */
    private var mNormalVoices = mutableListOf<NormalChangeVoiceResponse.ListBean>()


    override fun initView() {
        val recycler = binding.recycler
        recycler.grid(4)
        recycler.adapter = mCollectionAdapter
    }

    override fun initData() {
        mViewModel.getVoiceNormalData()
        mType = intent.getStringExtra("type").toString()


    }

    override fun initItemClick() {
        mCollectionAdapter.setOnDebouncedItemClick { adapter, view, position ->
            val changeVoiceResult = mCollectionAdapter.getItem(position)
            if (changeVoiceResult != null) {
                // collectType 1 means collected. A tap on any other value saves the effect, and a
                // tap on 1 deletes it. The flag is flipped before the request goes out, so the
                // cell can be redrawn at once.
                if (changeVoiceResult.collectType != 1) {
                    changeVoiceResult.collectType = 1
                    mViewModel.saveCollectionVoice(changeVoiceResult.id!!, 1)
                } else {
                    changeVoiceResult.collectType = 0
                    mViewModel.deleteCollectionVoice(changeVoiceResult.id!!, 1)
                }
                // Setting the same item back at its position makes the adapter rebind that cell
                // with the new collectType.
                mCollectionAdapter.set(position, changeVoiceResult)
            }
        }
    }


    override fun createObserver() {
        mViewModel.changeVoiceResult.observe(this) {
            for (element in 0 until it.list.size) {
                if (mType == "normal") {
                    //普通音效
                    if (it.list[element].voiceModeType != 4) {
                        mNormalVoices.add(it.list[element])
                    }
                } else {
                    //高级音效
                    if (it.list[element].voiceModeType == 4) {
                        mNormalVoices.add(it.list[element])
                    }
                }
            }
            mCollectionAdapter.submitList(mNormalVoices)
        }

        mViewModel.saveCollectionVoiceResult.observe(this) {
            LiveDataBus.get().with("收藏音效变更").postValue("")
        }

        mViewModel.deleteCollectionVoiceResult.observe(this) {
            LiveDataBus.get().with("收藏音效变更").postValue("")
        }
    }

}
