/*
 * Runs the change-password screen. Each of the three password fields has an eye icon that switches
 * its text between masked and plain. The submit button validates the fields on the device, then
 * sends the old, new and repeated passwords to SetPwdViewModel.changePwd. A success toast shows
 * and the screen closes only when changePwdResult emits. Text watchers on all three fields call
 * updateButtonState to recolour the button, and a separate link opens ForgotPasswordActivity.
 */
package com.calvotix.vip.ui.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityChangePwdBinding
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ui.viewmodel.SetPwdViewModel

//修改密码
class ChangePwdActivity  : AppActivity<ActivityChangePwdBinding, SetPwdViewModel>() {

    override fun initView() {
        // Every listed view goes to onClick, which decides what to do by view id.
        setOnClickListener(
            binding.btnBind,
            binding.ivOnePwdClose,

            binding.ivTwoPwdClose,

            binding.ivThreePwdClose,

            binding.btnForGetPwd
        )


    }

    override fun initData() {
        // A change in any of the three fields recolours the submit button.
        binding.etOldPwd.afterTextChange {
            updateButtonState()
        }

        binding.etNewPwd.afterTextChange {
            updateButtonState()
        }

        binding.etAgainPwd.afterTextChange {
            updateButtonState()
        }
    }


    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        if (view.id == R.id.iv_one_pwd_close) {
            // Visibility is read from the field's current transformation method, not from a stored
            // flag. HideReturns means the text is shown now, so this click masks it. Any other
            // method, including the one the layout starts with, makes this click reveal the text.
            // The icon is set to match each time.
            if (binding.etOldPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.ivOnePwdClose.setImageResource(R.mipmap.ic_pwd_close)
                binding.etOldPwd.transformationMethod = PasswordTransformationMethod.getInstance()

                //切换后将EditText光标置于末尾
                val charSequence = binding.etOldPwd.text.toString()
                binding.etOldPwd.setSelection(charSequence.length)
            } else {
                binding.ivOnePwdClose.setImageResource(R.mipmap.ic_pwd_open)
                binding.etOldPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

                //切换后将EditText光标置于末尾
                val charSequence = binding.etOldPwd.text.toString()
                binding.etOldPwd.setSelection(charSequence.length)
            }
        } else if (view.id == R.id.iv_two_pwd_close) {
            // Same toggle as above, for the new-password field and its icon.
            if (binding.etNewPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.ivTwoPwdClose.setImageResource(R.mipmap.ic_pwd_close)
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()

                //切换后将EditText光标置于末尾
                val charSequence = binding.etNewPwd.text.toString()
                binding.etNewPwd.setSelection(charSequence.length)
            } else {
                binding.ivTwoPwdClose.setImageResource(R.mipmap.ic_pwd_open)
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

                //切换后将EditText光标置于末尾
                val charSequence = binding.etNewPwd.text.toString()
                binding.etNewPwd.setSelection(charSequence.length)
            }
        } else if (view.id == R.id.iv_three_pwd_close) {
            // Same toggle as above, for the repeat-password field and its icon.
            if (binding.etAgainPwd.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
                binding.ivThreePwdClose.setImageResource(R.mipmap.ic_pwd_close)
                binding.etAgainPwd.transformationMethod = PasswordTransformationMethod.getInstance()

                //切换后将EditText光标置于末尾
                val charSequence = binding.etAgainPwd.text.toString()
                binding.etAgainPwd.setSelection(charSequence.length)
            } else {
                binding.ivThreePwdClose.setImageResource(R.mipmap.ic_pwd_open)
                binding.etAgainPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

                //切换后将EditText光标置于末尾
                val charSequence = binding.etAgainPwd.text.toString()
                binding.etAgainPwd.setSelection(charSequence.length)
            }
        } else if (view.id == R.id.btn_bind) {
            // The checks run in order and stop at the first failure, showing one toast. The order
            // is: empty old password, empty new, empty repeat, length out of range, then mismatch.
            if (binding.etOldPwd.text.isNullOrEmpty()) {
                Toaster.show("请输入旧密码")
                return
            }
            if (binding.etNewPwd.text.isNullOrEmpty()) {
                Toaster.show("请输入密码")
                return
            }

            if (binding.etAgainPwd.text.isNullOrEmpty()) {
                Toaster.show("请输入密码")
                return
            }
            // Only the new and repeat fields are held to 6–20 characters; the old password has no
            // length rule. For example, 5 characters is rejected, 6 and 20 are accepted, and 21 is
            // rejected.
            if (binding.etNewPwd.text.toString().length < 6 || binding.etNewPwd.text.toString().length > 20) {
                Toaster.show("密码长度为6-20位")
                return
            }
            if (binding.etAgainPwd.text.toString().length < 6 || binding.etAgainPwd.text.toString().length > 20) {
                Toaster.show("密码长度为6-20位")
                return
            }
            // equals on the two Strings compares their content, so identical typed text passes.
            if (!binding.etNewPwd.text.toString().equals(binding.etAgainPwd.text.toString())) {
                Toaster.show("两次密码输入不一致")
                return
            }
            // The map keys are the field names the ViewModel receives. The repeat is sent as well,
            // even though it has already been matched here.
            mViewModel.changePwd(
                mutableMapOf(
                    "oldPassword" to binding.etOldPwd.text.toString(),
                    "newPassword" to binding.etNewPwd.text.toString(),
                    "newPasswordAgain" to binding.etAgainPwd.text.toString()
                )
            )
        } else if (view.id == R.id.btn_for_get_pwd) {
            startActivity(ForgotPasswordActivity::class.java)
        }
    }

    override fun createObserver() {
        // Only a result emission is handled here. This screen shows no toast or other reaction on
        // failure.
        mViewModel.changePwdResult.observe(this){
            Toaster.show("修改成功")
            finish()
        }
    }

    private fun updateButtonState() {
        // usable is true when both the old and new fields are non-empty; the repeat field is not
        // part of the test. For example, old "abc" with an empty new field gives a grey button.
        var phoneNumber = !binding.etOldPwd.text.isNullOrEmpty()
        var code = !binding.etNewPwd.text.isNullOrEmpty()
        val color = ContextCompat.getColor(this, R.color.color_A7ED1D)
        val color1 = ContextCompat.getColor(this, R.color.color_808080)
        // Only the colours depend on usable. The enabled state is never changed, so the checks in
        // onClick still decide whether a request is sent.
        var usable: Boolean = phoneNumber && code

        // Passing the same colour as both ends of the gradient gives a flat fill: green when
        // usable, grey otherwise.
        binding.btnBind.shapeDrawableBuilder.setSolidGradientColors(if (usable) color else color1, if (usable) color else color1)
            .buildBackgroundDrawable()
        binding.btnBind.text = "确定"
        // The text colour follows the same rule: dark when usable, and the same grey as the fill
        // otherwise.
        binding.btnBind.setTextColor(if (usable) ContextCompat.getColor(this, R.color.color_10101E) else color1)

    }
}
