/*
 * Shows three pages in a ViewPager, with three buttons that pick the page and restyle themselves
 * to mark the active one. initData reads the "type" value with getInt and installs a state pager
 * adapter over a fixed fragment list. It then calls performClick on the matching button, so the
 * first page and its styling go through the same onClick path as a user tap. onClick maps each
 * button id to pager index 0, 1 or 2 and recolors all three buttons. Leaving with back releases
 * every GSY video player.
 */
package com.calvotix.vip.ui.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityHomeVoicePackageBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ui.fragment.HomeVoicePackageFloatFragment
import com.calvotix.vip.ui.fragment.HomeVoicePackageQQFragment
import com.calvotix.vip.ui.fragment.HomeVoicePackageWechatFragment

class HomeVoicePackageActivity : AppActivity<ActivityHomeVoicePackageBinding, BaseViewModel>() {

    //0为qq
    //1为微信
    //2为悬浮
    private var type: Int = 0;
    /**
     * The order here must match the indices in onClick and the type codes above: index 0 is the QQ
     * page, 1 WeChat, 2 float. getItem hands back these same instances, each created once per
     * activity.
     */
    private val fragments: MutableList<Fragment> = mutableListOf(
        HomeVoicePackageQQFragment(),
        HomeVoicePackageWechatFragment(),
        HomeVoicePackageFloatFragment()
    )

    override fun initView(): Unit = binding.run {
        // Routes taps on all three buttons to onClick below.
        setOnClickListener(btnQq, btnWechat, btnFloat)
    }

    override fun initData() {
        // Any value other than 0, 1 or 2 matches none of the branches below, so no button is
        // clicked or restyled and the pager stays on page 0.
        type = getInt("type")
        // A limit equal to the page count (3) keeps all three fragments attached while switching,
        // so their views are not rebuilt on each switch.
        binding.viewPager.setOffscreenPageLimit(fragments.size)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state; the other kept pages stop at started.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        // performClick fires the listener set in initView, so the initial selection runs the full
        // onClick branch: page switch plus button colors.
        if (type == 0){
            binding.btnQq.performClick()
        }else if (type == 1){
            binding.btnWechat.performClick()
        }else if (type == 2){
            binding.btnFloat.performClick()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed, so the GSY players are released as the screen is left by
        // back.
        GSYVideoManager.releaseAllVideos()
    }




    @SingleClick
    @AopKeep
    override fun onClick(view: View): Unit = binding.run {
        // The base handler runs first, then the branch for the tapped button id; taps on other
        // views fall through every branch.
        super.onClick(view)
        if (view.id == R.id.btn_qq) {
            // false jumps straight to the page with no scroll animation, e.g. a tap on btn_qq
            // shows the QQ fragment at index 0 at once.
            viewPager.setCurrentItem(0, false)
            // Both gradient colors are the same, so the result is a flat primary-color fill;
            // buildBackgroundDrawable is needed for the builder's new colors to reach the button.
            btnQq
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.common_primary_color),
                    ContextCompat.getColor(AppContext.getContext(),R.color.common_primary_color)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            // The two buttons not selected go back to a flat white fill.
            btnWechat
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.white),
                    ContextCompat.getColor(AppContext.getContext(),R.color.white)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnFloat
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.white),
                    ContextCompat.getColor(AppContext.getContext(),R.color.white)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            // The selected button gets color_ff000000 text and the other two get color_ff999999.
            btnQq.setTextColor(getColorExt(R.color.color_ff000000))
            btnWechat.setTextColor(getColorExt(R.color.color_ff999999))
            btnFloat.setTextColor(getColorExt(R.color.color_ff999999))
        } else if (view.id == R.id.btn_wechat) {
            // Same pattern as the QQ branch, with index 1 and btn_wechat as the highlighted
            // button.
            viewPager.setCurrentItem(1, false)
            btnWechat
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.common_primary_color),
                    ContextCompat.getColor(AppContext.getContext(),R.color.common_primary_color)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnQq
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.white),
                    ContextCompat.getColor(AppContext.getContext(),R.color.white)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnFloat
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.white),
                    ContextCompat.getColor(AppContext.getContext(),R.color.white)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnWechat.setTextColor(getColorExt(R.color.color_ff000000))
            btnQq.setTextColor(getColorExt(R.color.color_ff999999))
            btnFloat.setTextColor(getColorExt(R.color.color_ff999999))
        }else if (view.id == R.id.btn_float) {
            // Same pattern again for index 2, with btn_float highlighted.
            viewPager.setCurrentItem(2, false)
            btnFloat
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.common_primary_color),
                    ContextCompat.getColor(AppContext.getContext(),R.color.common_primary_color)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnQq
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.white),
                    ContextCompat.getColor(AppContext.getContext(),R.color.white)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnWechat
                .getShapeDrawableBuilder()
                .setSolidGradientColors(
                    ContextCompat.getColor(AppContext.getContext(),R.color.white),
                    ContextCompat.getColor(AppContext.getContext(),R.color.white)
                ).setSolidGradientOrientation(0)
                .buildBackgroundDrawable()
            btnFloat.setTextColor(getColorExt(R.color.color_ff000000))
            btnQq.setTextColor(getColorExt(R.color.color_ff999999))
            btnWechat.setTextColor(getColorExt(R.color.color_ff999999))
        }
    }

}
