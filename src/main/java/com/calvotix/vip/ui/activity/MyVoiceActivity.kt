/*
 * Hosts two pages in a ViewPager2 with a TabLayout, a change-voice fragment and the collection
 * fragment, labelled by index from stringList. It also forwards activity results, saved state and
 * destruction to UMShareAPI.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityMyVoiceBinding
import com.calvotix.vip.ui.fragment.ChangeVoiceFragment
import com.calvotix.vip.ui.fragment.CollectionFragment
import com.umeng.socialize.UMShareAPI

/**
 *    desc   : 我的语音
 */
class MyVoiceActivity : AppActivity<ActivityMyVoiceBinding, BaseViewModel>() {

    /**
     * Created once with the activity; the pager adapter returns these same instances by position,
     * so their order must match stringList.
     */
    val fragments = mutableListOf<Fragment>(
        ChangeVoiceFragment.newInstance(),
        CollectionFragment.newInstance()
    )

    private val stringList = mutableListOf(
        "变声语音",
        "我的收藏"
    )

    override fun initView() {
        initViewPagerAndTabs()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    private fun initViewPagerAndTabs() {
        binding.contentViewPager.adapter = object : FragmentStateAdapter(this@MyVoiceActivity) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Tabs exist only after attach, which is why the tooltip loop runs after it.
        TabLayoutMediator(binding.tabLayout, binding.contentViewPager) { tab, position ->
            tab.text = stringList[position]
        }.attach()
        // 初始化时隐藏每个Tab的LongClick提示
        for (i in 0 until binding.tabLayout.tabCount) {
            hideToolTipText(binding.tabLayout.getTabAt(i))
        }
    }

    override fun initData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also handed to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    // 隐藏toolTipText
    private fun hideToolTipText(tab: TabLayout.Tab?) {
        // The !! throws if getTabAt returns null. The tooltip is cleared only on SDK levels above
        // O.
        tab!!.view.isLongClickable = false
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            tab.view.tooltipText = ""
        }
    }
}
