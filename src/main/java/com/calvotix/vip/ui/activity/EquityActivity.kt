/*
 * Shows four benefit pages in a ViewPager with a MagicIndicator tab strip above it. stringList and
 * fragmentList are matched by position, so they must keep the same length and order. The pager
 * takes its page count from stringList and its pages from fragmentList, and the tab strip builds
 * its tabs from the same titles. Tab clicks move the pager, and pager scroll events are passed
 * back to the strip so the underline follows the swipe. initData applies index as the starting
 * page, so the "index" extra must be read before initData runs.
 */
package com.calvotix.vip.ui.activity

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvotix.vip.R
import com.calvotix.vip.app.indicator.HomeIndicator
import com.calvotix.vip.app.indicator.HomeSimplePagerSizeTitleView
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.ScreenUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityEquityBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ui.fragment.EquityFourFragment
import com.calvotix.vip.ui.fragment.EquityOneFragment
import com.calvotix.vip.ui.fragment.EquityThreeFragment
import com.calvotix.vip.ui.fragment.EquityTwoFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class EquityActivity : AppActivity<ActivityEquityBinding, BaseViewModel>() {

    private var index = 0

    private val stringList = listOf("高级变声音效", "变声音效", "悬浮窗", "语音包")
    /**
     * The fragments are built once with the activity, and the adapter returns these same instances
     * instead of creating new ones.
     */
    private val fragmentList =
        listOf(EquityOneFragment(), EquityTwoFragment(), EquityThreeFragment(), EquityFourFragment())

    override fun initView() {
        index = getInt("index")
    }


    override fun initData() {
        binding.viewPager.adapter =
            object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = stringList.size

                override fun getItem(position: Int) = fragmentList[position]

            }

        //集成indicator
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = stringList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = HomeSimplePagerSizeTitleView(context)
                simplePagerTitleView.text = stringList[index]
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(AppContext.getContext(), R.color.white60)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(AppContext.getContext(), R.color.white)
                // The lambda uses the getTitleView parameter index, not the field of the same
                // name, so each tab moves the pager to its own position.
                simplePagerTitleView.setOnClickListener {
                    //指示器切换点击
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HomeIndicator(context)
                indicator.mode = 2
                // Sizes are given in dp and converted to pixels for the device, giving a bar 31 dp
                // wide and 5 dp high with 3 dp rounded corners.
                indicator.lineHeight = ScreenUtils.dpToPx(context, 5f).toFloat()
                indicator.lineWidth = ScreenUtils.dpToPx(context, 31f).toFloat()
                indicator.roundRadius = ScreenUtils.dpToPx(context, 3f).toFloat()
                indicator.setColors(getColorExt(R.color.common_primary_color))
                // The two edges of the bar use different interpolators, so during a swipe the bar
                // stretches and then settles instead of sliding at a fixed width.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }

        binding.magicIndicator.navigator = commonNavigator
        //indicator与viewpager绑定
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicator.onPageScrollStateChanged(state)
            }
        })

        // With the limit equal to the page count of 4, every page is kept alive once it is
        // created, so swiping back never recreates a fragment.
        binding.viewPager.offscreenPageLimit =  stringList.size
        // This is set last, after the adapter and page listener are in place, so the page-selected
        // event for the starting page also reaches the indicator.
        binding.viewPager.currentItem = index
    }
}
