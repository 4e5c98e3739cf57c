/*
 * Shows a two-image promotional banner for text-to-voice and sends the user to the text-voice
 * screen, the membership screen or login, depending on login state, VIP status and remaining free
 * uses. initView builds the banner and sets the trial label's visibility, initData attaches click
 * handling to the confirm button and that label, and onClick picks the destination. The trial
 * branch in onClick can only be reached when SPUtils.limitedUse was true at initView, because
 * otherwise the label is GONE.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityOpenTextVoiceBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ui.adapter.OpenTextVoiceBannerAdapter
import com.zhpan.bannerview.BannerViewPager

class OpenTextVoiceActivity : AppActivity<ActivityOpenTextVoiceBinding,BaseViewModel>() {

    private lateinit var mViewPager: BannerViewPager<Int>

    /**
     * Drawable ids, one per banner page, so the banner shows exactly two pages.
     */
    private val resList=arrayOf(
        R.mipmap.ic_open_text_voice_one,
        R.mipmap.ic_open_text_voice_two
    )

    override fun initView() {
        // The cast types the banner as holding Int ids, which matches resList.
        mViewPager = binding.splashBanner as BannerViewPager<Int>
        mViewPager.setIndicatorView(binding.indicatorView)
        mViewPager.setIndicatorGravity(0)
        mViewPager.setIndicatorSlideMode(3)
        mViewPager.setIndicatorStyle(0)
        mViewPager.setAdapter(OpenTextVoiceBannerAdapter())
        mViewPager.registerLifecycleObserver(lifecycle)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

            }
        })
        // create comes after the adapter and indicator are set, and builds the pages from the ids.
        mViewPager.create(resList.toList())
        binding.tvLimitUse.visibility = if (SPUtils.limitedUse) View.VISIBLE else View.GONE
    }
    override fun initData() {
        setOnClickListener(binding.btnConfirm,binding.tvLimitUse)
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.btn_confirm) {
            // Only a logged-in VIP reaches the feature directly and this screen is finished.
            // Anyone else goes to VipActivity while this screen stays in the back stack.
            if (isLogin() && isVip())  {
                startActivity(TextVoiceActivity::class.java)
                finish()
            }else{
                startActivity(VipActivity::class.java)
            }
        }else if (view.id == R.id.tv_limit_use){
            if (isLogin()){
                // A non-VIP with textFreeNum 0 gets the toast and VipActivity. A VIP, or a user
                // with a count of 1 or more, gets the trial intent.
                if (SPUtils.textFreeNum<=0 && !isVip()){
                    Toaster.show("体验次数已用完，开通会员可享受全部权益")
                    startActivity(VipActivity::class.java)
                }else{
                    val intent=Intent(this,TextVoiceActivity::class.java)
                    // The extra marks the launch as a trial, and this screen is not finished.
                    intent.putExtra("experience",true)
                    startActivity(intent)
                }
            }else{
                Toaster.show("登录后免费体验")
                startActivity(LoginChooseActivity::class.java)
            }
        }
    }


}
