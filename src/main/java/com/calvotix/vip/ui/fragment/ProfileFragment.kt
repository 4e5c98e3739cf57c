/*
 * Builds a two-tab profile screen, with a ViewPager for the pages and a MagicIndicator row for
 * their titles. The pager adapter reads fragments and the title adapter reads stringList, so the
 * two lists must keep the same length and order. A tap on a title moves the pager, and the pager's
 * listener passes scrolls and selections back to the indicator. An event on the LiveDataBus
 * channel 我的语音 jumps to the second page.
 */
package com.calvotix.vip.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.widget.CommonPagerIndicator
import com.calvotix.vip.app.widget.ProfileTitleView
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.base.TitleBarFragment
import com.calvotix.vip.databinding.FragmentMainMyVoiceBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ProfileFragment : TitleBarFragment<FragmentMainMyVoiceBinding, BaseViewModel>() {

    /**
     * Created once with the fragment. getItem returns these same instances, so index 0 is
     * CollectionFragment and index 1 is ChangeVoiceFragment.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(CollectionFragment.newInstance(), ChangeVoiceFragment.newInstance())
    /**
     * Titles indexed like fragments: title 0 labels the collection page and title 1 the making
     * page.
     */
    private val stringList = mutableListOf("我的收藏", "我的制作")

    companion object {
        fun newInstance(title: String): ProfileFragment {
            val fragment = ProfileFragment()
            val bundle = Bundle().apply {
                putString("title", title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The fragment is the lifecycle owner, so the jump only happens while it is started or
        // resumed. The Int payload is ignored.
        LiveDataBus.get().with("我的语音", Int::class.java).observe(this) {
            // Index 1 is ChangeVoiceFragment. Passing false switches pages without the scroll
            // animation.
            binding.viewPager.setCurrentItem(1, false)
        }
        initViewPager()
    }

    private fun initViewPager() {
        binding.viewPager.offscreenPageLimit = fragments.size
        // Only the visible page is moved to resumed. The other page stays at most started.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        val commonNavigator = CommonNavigator(activity)
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ProfileTitleView(context)
                simplePagerTitleView.text = stringList[index]
                simplePagerTitleView.normalColor = ContextCompat.getColor(AppContext.getContext(), R.color.white50)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(AppContext.getContext(), R.color.white)
                // A tap only changes the pager's page. The listener below then updates the
                // indicator.
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val commonPagerIndicator = CommonPagerIndicator(context)
                commonPagerIndicator.setMode(2)
                return commonPagerIndicator
            }

            override fun getCount(): Int {
                return stringList.size
            }
        }

        commonNavigator.adapter = commonNavigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        // Every scroll, selection and state change goes to the indicator, so its highlight follows
        // swipes, tab taps and the LiveDataBus jump alike.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                binding.magicIndicator.onPageScrolled(i, v, i1)
            }

            override fun onPageSelected(i: Int) {
                binding.magicIndicator.onPageSelected(i)
            }

            override fun onPageScrollStateChanged(i: Int) {
                binding.magicIndicator.onPageScrollStateChanged(i)
            }
        })
        // Set again from the title count. Both lists hold two entries, so the limit stays 2 and
        // neither page is destroyed when it goes off-screen.
        binding.viewPager.offscreenPageLimit = stringList.size
        binding.viewPager.currentItem = 0
    }
}
