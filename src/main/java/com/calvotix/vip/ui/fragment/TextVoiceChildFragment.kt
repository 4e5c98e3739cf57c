/*
 * Shows a four-column grid of voice modes that arrive as JSON in the fragment arguments. A tapped
 * mode is passed to TextVoiceManager only after some text has come in. That text arrives on one
 * LiveDataBus channel, and a second channel resets the adapter's selection. newInstance packs the
 * title and the serialized list, and initData unpacks the list, sets up the grid, and registers
 * the click handler and both observers.
 */
package com.calvotix.vip.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.TextVoiceResponse
import com.calvotix.vip.app.listener.TextVoiceManager
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.FragmentTextVoiceChildBinding
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ui.adapter.TextVoiceAdapter

class TextVoiceChildFragment : AppFragment<FragmentTextVoiceChildBinding, BaseViewModel>() {

    private val mTextVoiceAdapter: TextVoiceAdapter by lazy { TextVoiceAdapter() }

    /**
     * Holds the latest input text posted on LiveDataBus. It stays empty until the first post
     * arrives, so taps before that only show a toast.
     */
    private var mTextContent: String = ""

    companion object {

        fun newInstance(title: String, voiceModes: List<TextVoiceResponse.VoiceModesBean>): TextVoiceChildFragment {
            val fragment = TextVoiceChildFragment()
            val bundle = Bundle().apply {
                putString("title", title)
                putString("data", GsonUtils.toJson(voiceModes))
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * This variant stores no "data" argument, so initData skips loading and the grid stays
         * empty.
         */
        fun newInstance(title: String): TextVoiceChildFragment {
            val fragment = TextVoiceChildFragment()
            val bundle = Bundle().apply {
                putString("title", title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        getString("title")
        binding.recycle.apply {
            grid(4)
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(10, true)
                setMargin(10, 10, true)
                setIncludeVisible(true)
                setOrientation(DividerOrientation.GRID)
            }
            adapter = mTextVoiceAdapter
        }

        //recyclerView CLick
        mTextVoiceAdapter.setOnDebouncedItemClick { _, _, pos ->
            if (TextUtils.isEmpty(mTextContent)) {
                Toaster.show("请输入文字")
            } else {
                // Marks the tapped position in the adapter, then fetches the item. If getItem
                // returns null, nothing is forwarded to TextVoiceManager.
                mTextVoiceAdapter.changeData(pos)
                val voiceModesBean = mTextVoiceAdapter.getItem(pos)
                voiceModesBean?.let { TextVoiceManager.getInstance().adapterClick(it) }
            }

        }

        // Loading runs only when the "data" argument is non-empty.
        if (!TextUtils.isEmpty(getString("data"))) {
            val voiceModes = getString("data")?.let {
                GsonUtils.jsonToList(it, TextVoiceResponse.VoiceModesBean::class.java)
            }!!
            // The same parsed list goes to both setData and submitList, so the adapter's own data
            // and the displayed list start out identical.
            mTextVoiceAdapter.setData(voiceModes)
            mTextVoiceAdapter.submitList(voiceModes)
        }


        // The fragment is the lifecycle owner, so updates are delivered only while it is started,
        // and the observer is removed when it is destroyed.
        LiveDataBus.get().with("文字变声输入框内容", String::class.java).observe(this) {
            mTextContent = it

        }

        // The posted string is ignored; any post on this channel triggers resetData.
        LiveDataBus.get().with("清空文字", String::class.java).observe(this) {
            mTextVoiceAdapter.resetData()
        }
    }
}
