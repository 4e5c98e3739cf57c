/*
 * Hosts four child pages in a ViewPager with tabs and passes its own path and text arguments on to
 * them; the background page gets only path. The adapter keeps the fragments list pointing at the
 * instances the pager actually shows. A page-change listener uses that list to clear the voice
 * selection on every page except the current one.
 */
package com.calvotix.vip.ui.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvotix.vip.app.utils.VoiceSelectionClearable
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.FragmentVoiceCustomBinding

/**
 * @ Describe 爱语音-语音定制-通用页: 通用、高级、收藏、背景音四个子页
 */
class VoiceCustomFragment : AppFragment<FragmentVoiceCustomBinding, BaseViewModel>() {

    companion object {
        fun newInstance(path: String, text: String): VoiceCustomFragment {
            val args = Bundle()
            args.putString("path", path)
            args.putString("text", text)
            val fragment = VoiceCustomFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val titles = mutableListOf("通用", "高级", "收藏", "背景音")

    private var fragments = mutableListOf<Fragment>()

    override fun initData(savedInstanceState: Bundle?) {
        val path = getString("path")
        val text = getString("text")
        fragments = mutableListOf(
            VoiceCustomNormalFragment.newInstance(path, text),
            VoiceCustomHighFragment.newInstance(path, text),
            VoiceCustomCollectionFragment.newInstance(path, text),
            VoiceCustomBackgroundFragment.newInstance(path)
        )
        // A limit equal to the page count keeps all four child pages alive, so their state
        // survives tab switches and clearVoiceSelection reaches a live fragment.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
            // After recreation, FragmentPagerAdapter reattaches the fragment restored by
            // childFragmentManager instead of calling getItem, so the list entry is replaced with
            // that instance; otherwise the page listener would clear an unattached copy.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
            // Titles are in the same order as fragments: 通用, 高级, 收藏, 背景音.
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // 切换子页时清除其它子页的选中，发送/保存只作用于当前子页的选中音效
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Pages that do not implement VoiceSelectionClearable are skipped by the safe cast.
            override fun onPageSelected(position: Int) {
                fragments.forEachIndexed { index, fragment ->
                    if (index != position) (fragment as? VoiceSelectionClearable)?.clearVoiceSelection()
                }
            }
        })
    }
}
