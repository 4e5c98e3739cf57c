/*
 * Lists float voices with voiceModeType 2 in a four-column grid, where a tap toggles an entry's
 * collected state. initData attaches the adapter and requests the voices. Each observed result is
 * filtered and submitted as the new list, and the click handler flips collectType, sends the save
 * or delete request, and stores the item back at its position.
 */
package com.calvotix.vip.ui.fragment

import android.os.Bundle
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.FragmentFloatVoiceBinding
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ui.adapter.FloatVoiceAdapter

class FloatVoiceFragment : AppFragment<FragmentFloatVoiceBinding, BaseViewModel>() {
    private val mFloatVoiceAdapter: FloatVoiceAdapter by lazy { FloatVoiceAdapter() }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recycler.grid(4)
        binding.recycler.adapter = mFloatVoiceAdapter
        mViewModel.getFloatVoice()
    }

    override fun createObserver() {
        mViewModel.floatVoiceResult.observe(this) {
            // The list keeps only voiceModeType 2; the text fragment applies the same pattern with
            // 1.
            mFloatVoiceAdapter.submitList(it.filter { item -> item.voiceModeType == 2 })
        }
    }

    override fun initItemClick() {
        mFloatVoiceAdapter.setOnItemClickListener { _, _, position ->
            mFloatVoiceAdapter.getItem(position)?.let {
                // 1 leads to a delete and a reset to 0; anything else leads to a save and becomes
                // 1. The local change is made before any response arrives.
                when (it.collectType) {
                    1 -> {
                        it.collectType = 0
                        mViewModel.deleteCollectionVoice(it.id, 2)
                    }

                    else -> {
                        it.collectType = 1
                        mViewModel.saveCollectionVoice(it.id, 2)
                    }
                }
                mFloatVoiceAdapter[position] = it
            }

        }
    }
}
