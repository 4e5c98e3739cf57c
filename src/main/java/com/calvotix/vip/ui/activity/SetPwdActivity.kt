/*
 * Lets the user set a password by typing it twice. The fields are named etPhone and etCode, but
 * the code treats them as password and confirm password. Each field has an eye icon that switches
 * it between masked and plain text. Typing in either field recolours the confirm button, and a
 * click still checks both fields before sending. The view model does the save, and its
 * setPwdResult observer closes the screen.
 */
package com.calvotix.vip.ui.activity

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.core.content.ContextCompat

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivitySetPwdBinding
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ui.viewmodel.SetPwdViewModel

class SetPwdActivity : AppActivity<ActivitySetPwdBinding, SetPwdViewModel>() {
    override fun initView() {
        setOnClickListener(binding.btnBind, binding.ivOnePwdClose, binding.ivTwoPwdClose)
    }

    override fun initData() {
        // Both fields share one listener, so the button state always reflects both fields
        // together.
        binding.etPhone.afterTextChange {
            updateButtonState()
        }
        binding.etCode.afterTextChange {
            updateButtonState()
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)

        if (view.id == R.id.iv_one_pwd_close) {
            // The field's state is found by checking whether it is currently using the plain-text
            // singleton. Any other method, including the one it starts with, counts as masked, so
            // the first tap reveals the text.
            if (binding.etPhone.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                //隐藏密码
                binding.ivOnePwdClose.setImageResource(R.mipmap.ic_pwd_close)
                binding.etPhone.transformationMethod = PasswordTransformationMethod.getInstance()
                // Swapping the transformation method moves the caret, so it is put back at the end
                // of the text.
                binding.etPhone.setSelection(binding.etPhone.text.toString().length)
            } else {
                //显示密码
                binding.ivOnePwdClose.setImageResource(R.mipmap.ic_pwd_open)
                val method = HideReturnsTransformationMethod.getInstance()
                binding.etPhone.transformationMethod = method
                binding.etPhone.setSelection(binding.etPhone.text.toString().length)
            }
        } else if (view.id == R.id.iv_two_pwd_close) {
            // Same toggle as above, applied to the confirm field and its own icon.
            if (binding.etCode.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                //隐藏密码
                binding.ivTwoPwdClose.setImageResource(R.mipmap.ic_pwd_close)
                binding.etCode.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etCode.setSelection(binding.etCode.text.toString().length)
            } else {
                //显示密码
                binding.ivTwoPwdClose.setImageResource(R.mipmap.ic_pwd_open)
                val method = HideReturnsTransformationMethod.getInstance()
                binding.etCode.transformationMethod = method
                binding.etCode.setSelection(binding.etCode.text.toString().length)
            }
        } else if (view.id == R.id.btn_bind) {
            //密码
            if (TextUtils.isEmpty(
                    binding.etPhone.text.toString()
                )
            ) {
                // Both empty-field checks show the same enter-password message and stop before any
                // request is sent.
                Toaster.show("请输入密码")
                return
            }
            //确认密码
            if (TextUtils.isEmpty(
                    binding.etCode.text.toString()
                )
            ) {
                Toaster.show("请输入密码")
                return
            }

            //校验2次密码是否一致
            if (!TextUtils.equals(
                    binding.etPhone.text.toString(),
                    binding.etCode.text.toString()
                )
            ) {
                Toaster.show("两次密码输入不一致")
                return
            }

            // Both strings are sent, even though they are equal at this point.
            mViewModel.setPwd(
                binding.etPhone.text.toString(),
                binding.etCode.text.toString(),
            )
        }
    }

    override fun createObserver() {
        // Any emitted result is taken as success: the user gets a toast and the screen closes.
        mViewModel.setPwdResult.observe(this, {
            Toaster.show("设置成功")
            finish()
        })
    }

    /**
     * Only the look of the button changes here; it stays clickable, and the checks in onClick
     * still guard the save.
     */
    private fun updateButtonState() {
        // 检查两个输入框是否都有内容
        val isActive = !TextUtils.isEmpty(binding.etPhone.text.toString()) &&
                !TextUtils.isEmpty(binding.etCode.text.toString())

        val activeColor = ContextCompat.getColor(this, R.color.color_A7ED1D)
        val inactiveColor = ContextCompat.getColor(this, R.color.color_808080)

        // Both gradient ends get the same colour, so the button is a flat fill. It is active only
        // when neither field is empty.
        val color1 = if (isActive) activeColor else inactiveColor
        val color2 = if (isActive) activeColor else inactiveColor

        binding.btnBind.shapeDrawableBuilder
            .setSolidGradientColors(color1, color2)
            .buildBackgroundDrawable()

        binding.btnBind.text = "确定"
    }
}
