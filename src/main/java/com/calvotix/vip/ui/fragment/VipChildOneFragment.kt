/*
 * Shows the remaining durations of four paid features, read from SPUtils, and opens EquityActivity
 * on a matching tab for each button. The labels are filled from SPUtils in initData. They are
 * filled again whenever userInfoDataResult emits, after SPUtils.setData has stored the new user
 * info. A PaySuccessEvent delivered on the main thread schedules getUserInfo one second later, and
 * its result reaches that observer, which refreshes the labels.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.databinding.FragmentVipChildOneBinding
import com.calvotix.vip.event.PaySuccessEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.EquityActivity
import com.calvotix.vip.ui.viewmodel.VipViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipChildOneFragment : AppFragment<FragmentVipChildOneBinding, VipViewModel>() {
    private var bean: UserInfoData? = null
    override fun initData(savedInstanceState: Bundle?) {
        // The first duration is formatted into a string resource. Each of the other three labels
        // falls back to fixed placeholder text when its SPUtils value is empty.
        binding.tvOne.text = String.format(getString(R.string.advance_changer_duration, SPUtils.advanceChangerDuration))
        binding.tvTwo.text = if (TextUtils.isEmpty(SPUtils.changeVoiceTime)) "暂未购买" else SPUtils.changeVoiceTime
        binding.tvThree.text = if (TextUtils.isEmpty(SPUtils.floatWindowTime)) "暂未购买" else SPUtils.floatWindowTime
        binding.tvFour.text = if (TextUtils.isEmpty(SPUtils.voicePackageTime)) "暂未购买" else SPUtils.voicePackageTime
    }

    override fun createObserver() {
        mViewModel.userInfoDataResult.observe(this) {
            // Stores the fresh data first, so the SPUtils reads below see the new values rather
            // than the previous ones.
            SPUtils.setData(it)
            binding.tvOne.text = String.format(getString(R.string.advance_changer_duration, SPUtils.advanceChangerDuration))
            binding.tvTwo.text = if (TextUtils.isEmpty(SPUtils.changeVoiceTime)) "暂未购买" else SPUtils.changeVoiceTime
            binding.tvThree.text = if (TextUtils.isEmpty(SPUtils.floatWindowTime)) "暂未购买" else SPUtils.floatWindowTime
            binding.tvFour.text = if (TextUtils.isEmpty(SPUtils.voicePackageTime)) "暂未购买" else SPUtils.voicePackageTime
        }
    }

    override fun initView() {
        setOnClickListener(
            binding.btnHighVoice,
            binding.btnVoice,
            binding.btnFloat,
            binding.btnToEquity,
            binding.btnPackage
        )


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Waits 1000 ms before requesting user info. The response comes back through
        // userInfoDataResult, which createObserver handles.
        BackgroundTasks.getInstance().postDelayed({ mViewModel.getUserInfo() }, 1000)
    }

    @SingleClick
    override fun onClick(view: View) {
        // The "index" extra picks the page EquityActivity opens. The high-voice and equity buttons
        // both map to 0, voice to 1, float to 2 and package to 3, and any other view id does
        // nothing.
        if (view.id == R.id.btn_high_voice || view.id == R.id.btn_to_equity) {
            val intent = Intent(context, EquityActivity::class.java)
            intent.putExtra("index", 0)
            startActivity(intent)
        } else if (view.id == R.id.btn_voice) {
            val intent = Intent(context, EquityActivity::class.java)
            intent.putExtra("index", 1)
            startActivity(intent)
        } else if (view.id == R.id.btn_float) {
            val intent = Intent(context, EquityActivity::class.java)
            intent.putExtra("index", 2)
            startActivity(intent)
        } else if (view.id == R.id.btn_package) {
            val intent = Intent(context, EquityActivity::class.java)
            intent.putExtra("index", 3)
            startActivity(intent)
        }

    }

    companion object {

        /**
         * The arguments bundle is empty, so arguments is non-null but carries no values.
         */
        fun newInstance(): VipChildOneFragment {
            val fragment = VipChildOneFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
