/*
 * Runs the second step of the password reset: it takes the SMS code passed in by
 * ForgotPasswordActivity and collects a new password twice. The eye icons toggle the visibility of
 * each field, and edits to either field recolor the confirm button. Confirm validates both fields
 * and sends the reset through the view model. When forgotPasswordResult emits, the screen closes
 * ChangePwdActivity and then itself.
 */
package com.calvotix.vip.ui.activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityForgotPasswordChildBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.afterTextChange
import kotlinx.coroutines.Job

class ForgotPasswordChildActivity : AppActivity<ActivityForgotPasswordChildBinding,
		BaseViewModel>() {

	// 定时器任务
	private var timerJob: Job? = null

	/**
	 * This holds the SMS code from the previous screen. It is read once in initData and sent
	 * unchanged in the reset request.
	 */
	private var code: String = ""

	override fun initView() {
		setOnClickListener(binding.ivOnePwdClose, binding.ivTwoPwdClose, binding.btnBind)
	}

	override fun initData() {
		code = getString("code")
		// 设置按钮状态
		binding.etNewPwd.afterTextChange { updateButtonState() }
		binding.etAgainPwd.afterTextChange { updateButtonState() }
	}

	@AopKeep
	@SingleClick
	override fun onClick(view: View) {
		super.onClick(view)
		when (view.id) {
			com.calvotix.vip.R.id.iv_one_pwd_close -> {
				// Only HideReturnsTransformationMethod counts as visible. Any other method,
				// including the one the layout starts with, is treated as hidden, so that tap
				// reveals the text.
				if (binding.etNewPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
					binding.ivOnePwdClose.setImageResource(com.calvotix.vip.R.mipmap.ic_pwd_close)
					//密码不可见
					binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
					// This moves the cursor after the last character once the method switches. The
					// second field below repeats the same steps.
					binding.etNewPwd.setSelection(binding.etNewPwd.text.toString().length)
				} else {
					binding.ivOnePwdClose.setImageResource(com.calvotix.vip.R.mipmap.ic_pwd_open)
					//密码可见
					binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
					binding.etNewPwd.setSelection(binding.etNewPwd.text.toString().length)
				}
			}

			com.calvotix.vip.R.id.iv_two_pwd_close -> {
				if (binding.etAgainPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
					binding.ivTwoPwdClose.setImageResource(com.calvotix.vip.R.mipmap.ic_pwd_close)
					//密码不可见
					binding.etAgainPwd.transformationMethod = PasswordTransformationMethod.getInstance()
					binding.etAgainPwd.setSelection(binding.etAgainPwd.text.toString().length)
				} else {
					binding.ivTwoPwdClose.setImageResource(com.calvotix.vip.R.mipmap.ic_pwd_open)
					//密码可见
					binding.etAgainPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
					binding.etAgainPwd.setSelection(binding.etAgainPwd.text.toString().length)
				}
			}

			com.calvotix.vip.R.id.btn_bind -> {

				// 检查空密码
				if (TextUtils.isEmpty(binding.etNewPwd.text.toString())) {
					Toaster.show("请输入密码")
					return
				}
				if (TextUtils.isEmpty(binding.etAgainPwd.text.toString())) {
					Toaster.show("请输入密码")
					return
				}
				if (!TextUtils.equals(binding.etNewPwd.text.toString(), binding.etAgainPwd.text.toString())) {
					Toaster.show("两次密码输入不一致")
					return
				}

				// The mobile number comes from SPUtils, not from this screen.
				mViewModel.forgotPassword(mutableMapOf<String, String>().also {
					it["mobile"] = SPUtils.mobile
					it["code"] = code
					it["newPassword"] = binding.etNewPwd.text.toString()
					it["newPasswordAgain"] = binding.etAgainPwd.text.toString()
				})

			}
		}
	}

	@SuppressLint("SetTextI18n")
	private fun updateButtonState() {
		// Here phone and code mean that the new and repeated password fields are non-empty, and
		// color_A7ED1D is used only when both are.
		val phone = !TextUtils.isEmpty(binding.etNewPwd.text.toString())
		val code = !TextUtils.isEmpty(binding.etAgainPwd.text.toString())
		val select = ContextCompat.getColor(this, com.calvotix.vip.R.color.color_A7ED1D)
		val unselected = ContextCompat.getColor(this, com.calvotix.vip.R.color.color_808080)
		val show = phone && code
		binding.btnBind.shapeDrawableBuilder.setSolidGradientColors(if (show) select else unselected, if (show) select else unselected).buildBackgroundDrawable()
		binding.btnBind.text = "确定"
	}

	override fun createObserver() {
		// Any emission closes ChangePwdActivity through AppManager, shows the success toast and
		// finishes this screen.
		mViewModel.forgotPasswordResult.observe(this) {
			AppManager.getInstance().finishActivity(ChangePwdActivity::class.java)
			Toaster.show("修改成功")
			finish()
		}
	}
}
