/*
 * Screen that links a phone number to the account. The get-code button asks the view model for an
 * SMS code, and the bind button sends the phone and code; replies arrive through LiveData observed
 * in createObserver. An SMS result starts a 60-second countdown on the get-code button. A bind
 * reply with code 1 triggers a user-info fetch, whose result is saved and broadcast before the
 * screen closes; any other reply shows its message.
 */
package com.calvotix.vip.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.BaseResponse
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityBindPhoneBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.countDownCoroutines
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ui.viewmodel.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class BindPhoneActivity : AppActivity<ActivityBindPhoneBinding, BindPhoneViewModel>() {
    /**
     * Kept so onDestroy can cancel the countdown, whose scope is not tied to this activity.
     */
    private var timerJob: Job? = null

    override fun initData() {


    }

    override fun initView() {
        setOnClickListener(binding.btnGetCode, binding.btnBind)
    }


    @SingleClick
    override fun onClick(view: View) {
        // The text is not trimmed. TextUtils.isEmpty only catches length zero, so a phone made of
        // spaces passes these checks.
        var phone = binding.etPhone.text.toString()
        when (view.id) {
            R.id.btn_get_code -> {
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show("请输入手机号")
                    return
                }
                // The countdown does not start here; it starts only when smsCodeResult emits.
                mViewModel.getSmsCode(phone, 3)
            }

            R.id.btn_bind -> {
                var code = binding.etCode.text.toString()
                // The bind button stays enabled whatever its color, so these checks are the only
                // guard against empty input.
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show("请输入手机号")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    Toaster.show("请输入验证码")
                    return
                }
                mViewModel.bindMobile(phone, code)
            }
        }
    }

    private fun startTime() {

        // Counts down from 60, formatting each remaining second into mobile_time. Main.immediate
        // keeps the button updates on the main thread, and onFinish re-enables the button.
        timerJob = countDownCoroutines(
            60,
            onTick = { second ->
                binding.btnGetCode.isEnabled = false
                var time = getString(com.calvotix.vip.R.string.mobile_time)
                binding.btnGetCode.text = String.format(time, second)
                binding.btnGetCode.setTextColor(getColorExt(R.color.white50))
            },
            onFinish = {
                binding.btnGetCode.isEnabled = true
                binding.btnGetCode.text = "获取验证码"
                binding.btnGetCode.setTextColor(getColorExt(R.color.color_ffedec1d))
            },
            scope = CoroutineScope(Dispatchers.Main.immediate)
        )
        // If the job was created lazily, this starts it; on a job that is already running, start()
        // does nothing.
        timerJob?.start()


    }

    override fun createObserver() {
        binding.etPhone.afterTextChange { updateButtonState() }
        binding.etCode.afterTextChange { updateButtonState() }
        mViewModel.smsCodeResult.observe(this) {
            binding.btnGetCode.isEnabled = false
            startTime()
        }
        mViewModel.bindMobileResult.observe(this) {
            var respone = GsonUtils.jsonToBean(it, BaseResponse::class.java)
            if (respone.code == 1) {
                // On success this only fetches user info; saving and closing happen in the
                // observer below.
                mViewModel.getUserInfo()
            } else {
                Toaster.show(respone.message)
            }
        }
        mViewModel.userInfoDataResult.observe(this) {
            SPUtils.setData(it)
            // Listeners subscribe by this exact string key; the payload is empty.
            LiveDataBus.get().with("绑定手机号成功").postValue("")
            Toaster.show("绑定成功")
            finish()

        }

    }

    /**
     * Only recolors the bind button and resets its label; it never changes isEnabled.
     */
    private fun updateButtonState() {
        // 两个输入框都不为空时，按钮显示为可用颜色
        val phone = binding.etPhone.text.toString().isNotEmpty()
        val code = binding.etCode.text.toString().isNotEmpty()
        val greenColor = ContextCompat.getColor(this, R.color.color_A7ED1D)
        val grayColor = ContextCompat.getColor(this, R.color.color_808080)
        var isClick = phone && code
        binding.btnBind.apply {
            shapeDrawableBuilder.setSolidGradientColors(
                if (isClick) greenColor else grayColor,
                if (isClick) greenColor else grayColor
            )
                .buildBackgroundDrawable()
            text = "绑定手机"
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks don't touch the binding after the activity is
        // destroyed.
        timerJob?.cancel()
    }

}
