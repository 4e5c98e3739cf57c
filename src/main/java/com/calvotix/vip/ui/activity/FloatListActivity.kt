/*
 * Hosts two fragments in a ViewPager2 that cannot be swiped and switches between them with two tab
 * buttons. The inner adapter hands out the fragments by their position in the list, so page 0 is
 * the voice fragment and page 1 is the text fragment. Each tap selects a page and repaints both
 * buttons. The chosen button gets the primary colour fill and black text, and the other gets a
 * white fill and grey text.
 */
package com.calvotix.vip.ui.activity

import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityFloatListBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ui.fragment.FloatTextFragment
import com.calvotix.vip.ui.fragment.FloatVoiceFragment
import com.calvotix.vip.ui.viewmodel.SplashViewModel

class FloatListActivity : AppActivity<ActivityFloatListBinding, SplashViewModel>() {
    private var mFloatAdapter: FloatAdapter? = null
    /**
     * The page indexes used in onClick depend on this order. Both fragments are created once,
     * along with the activity.
     */
    private var fragments = mutableListOf<Fragment>(FloatVoiceFragment(), FloatTextFragment())
    override fun initView() {
        setOnClickListener(binding.btnVoice, binding.btnText)
    }

    override fun initData() {
        mFloatAdapter = FloatAdapter(this)
        with(binding.mainViewpager) {
            // With swiping disabled, only the two buttons can change the page.
            isUserInputEnabled = false
            adapter = mFloatAdapter
            // The limit equals the list size, which is 2, so both pages stay alive off screen and
            // switching tabs does not recreate their views.
            offscreenPageLimit = fragments.size
            // Passing false jumps to the page without a scroll animation.
            setCurrentItem(0, false)
        }
    }

    @SingleClick
    @AopKeep
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.btn_voice) {
            binding.mainViewpager.setCurrentItem(0, false)
            // The gradient's start and end colours are the same, which gives a flat fill.
            // buildBackgroundDrawable then applies the rebuilt background.
            binding.btnVoice.shapeDrawableBuilder.setSolidGradientColors(
                getColorExt(R.color.common_primary_color),
                getColorExt(R.color.common_primary_color)
            ).buildBackgroundDrawable()
            binding.btnText.shapeDrawableBuilder.setSolidGradientColors(
                getColorExt(R.color.white),
                getColorExt(R.color.white)
            ).buildBackgroundDrawable()
            // Text colours swap together with the fills so the selected tab always reads black.
            binding.btnVoice.setTextColor(getColorExt(R.color.color_ff000000))
            binding.btnText.setTextColor(getColorExt(R.color.color_ff999999))
        } else if (view.id == R.id.btn_text) {
            binding.mainViewpager.setCurrentItem(1, false)
            binding.btnText.shapeDrawableBuilder.setSolidGradientColors(
                getColorExt(R.color.common_primary_color),
                getColorExt(R.color.common_primary_color)
            ).buildBackgroundDrawable()
            binding.btnVoice.shapeDrawableBuilder.setSolidGradientColors(
                getColorExt(R.color.white),
                getColorExt(R.color.white)
            ).buildBackgroundDrawable()
            binding.btnText.setTextColor(getColorExt(R.color.color_ff000000))
            binding.btnVoice.setTextColor(getColorExt(R.color.color_ff999999))
        }
    }

    /**
     * The adapter is declared inner so it can read the activity's fragments list.
     */
    inner class FloatAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // The adapter returns the prebuilt instance rather than a new one, so each position
            // always maps to the same fragment object.
            return fragments[position]
        }

    }

}
