/*
 * Runs the first step of a password reset, where the phone field is prefilled from SPUtils.mobile
 * and the user enters an SMS code. The code button asks the view model for a code, and when
 * smsCodeResult emits, a countdown job takes over that button until it re-enables it. Typing in
 * either field recolors the next button, and onDestroy cancels any running countdown.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityForgotPasswordBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.countDownCoroutines
import com.calvotix.vip.ext.getColorExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ForgotPasswordActivity : AppActivity<ActivityForgotPasswordBinding,
		BaseViewModel>() {

	// 定时器任务
	private var timerJob: Job? = null

	override fun initView() {
		setOnClickListener(binding.btnGetCode, binding.btnBind)
	}

	override fun initData() {
		// 设置默认手机号
		binding.etPhone.setText(SPUtils.mobile)
	}

	override fun createObserver() {
		// 设置按钮状态
		binding.etCode.afterTextChange { updateButtonState() }
		binding.etPhone.afterTextChange { updateButtonState() }
		// Any emission, whatever its value, disables the code button and starts a new countdown.
		mViewModel.smsCodeResult.observe(this) {
			binding.btnGetCode.isEnabled = false
			startCountDownTimer()
		}
	}

	/**
	 * 倒计时
	 */
	private fun startCountDownTimer() {
		// The first block writes mobile_time, formatted with the current tick, into the label. The
		// second restores the enabled button, its fixed label and its accent color. The returned
		// job may be null, hence the safe start.
		timerJob = countDownCoroutines(60, {
			binding.btnGetCode.isEnabled = false
			binding.btnGetCode.text = String.format(getString(com.calvotix.vip.R.string.mobile_time), it)
			binding.btnGetCode.setTextColor(getColorExt(com.calvotix.vip.R.color.white50))
		}, {
			binding.btnGetCode.isEnabled = true
			binding.btnGetCode.text = "获取验证码"
			binding.btnGetCode.setTextColor(getColorExt(com.calvotix.vip.R.color.color_ffedec1d))
		}, CoroutineScope(Dispatchers.Main.immediate)).also {
			it?.start()
		}
	}

	@SingleClick
	@AopKeep
	override fun onClick(view: View) {
		when (view.id) {
			com.calvotix.vip.R.id.btn_get_code -> {
				val phone = binding.etPhone.text.toString()
				if (TextUtils.isEmpty(phone)) {
					Toaster.show("请输入手机号")
					return
				}
				// The button is disabled only once smsCodeResult emits, not at this point.
				mViewModel.getSmsCode(phone, 2)
			}

			com.calvotix.vip.R.id.btn_bind -> {
				// 获取手机号
				val phone = binding.etPhone.text.toString()
				// 获取验证码
				val code = binding.etCode.text.toString()

				if (TextUtils.isEmpty(phone)) {
					Toaster.show("请输入手机号")
					return
				}

				if (TextUtils.isEmpty(code)) {
					Toaster.show("请输入验证码")
					return
				}
				// Only the code goes along as an extra, and the next screen reads the phone number
				// from SPUtils. This screen then finishes.
				startActivity(Intent(this, ForgotPasswordChildActivity::class.java).also {
					it.putExtra("code", binding.etCode.text.toString())
				})
				finish()
			}
		}
	}

	/**
	 * This only recolors and relabels the button, which stays clickable either way, so onClick
	 * repeats the empty checks. For example, a filled phone with an empty code gives color_808080.
	 */
	private fun updateButtonState() {
		val phone = !TextUtils.isEmpty(binding.etPhone.text.toString())
		val code = !TextUtils.isEmpty(binding.etCode.text.toString())
		val select = ContextCompat.getColor(this, com.calvotix.vip.R.color.color_A7ED1D)
		val unselected = ContextCompat.getColor(this, com.calvotix.vip.R.color.color_808080)
		val show = phone && code
		binding.btnBind.shapeDrawableBuilder.setSolidGradientColors(if (show) select else unselected, if (show) select else unselected).buildBackgroundDrawable()
		binding.btnBind.text = "下一步"
	}

	override fun onDestroy() {
		super.onDestroy()
		timerJob?.cancel()
	}
}
