/*
 * Runs the account-cancellation screen. A checkbox turns the next button on and off. The button
 * opens two confirmation dialogs in turn. Only the second dialog sends the delete request through
 * the ViewModel. When deleteUserResult emits, the stored account is cleared and both this screen
 * and SettingAccountActivity are closed.
 */
package com.calvotix.vip.ui.activity

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.dialog.CancellationChildDialog
import com.calvotix.vip.app.dialog.CancellationDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityCancellationBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ui.viewmodel.CancellationViewModel

//注销
class CancellationActivity : AppActivity<ActivityCancellationBinding, CancellationViewModel>() {

    override fun initView() {
        setOnClickListener(binding.btnNext)
        // The enabled flag and the fill colour are always changed together. An enabled button is
        // orange and a disabled one is grey.
        binding.checkCancellation.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.btnNext.isEnabled = true
                binding.btnNext.shapeDrawableBuilder.setSolidColor(getColorExt(R.color.color_F53703))
                    .buildBackgroundDrawable()
            } else {
                binding.btnNext.isEnabled = false
                binding.btnNext.shapeDrawableBuilder.setSolidColor(getColorExt(R.color.color_DDDDDD))
                    .buildBackgroundDrawable()
            }

        }
        // A transparent highlight colour stops the tinted flash a span would otherwise show when
        // this movable-text view is tapped.
        binding.tvTitle.highlightColor= ContextCompat.getColor(this,R.color.transparent)
        val spannable = SpanUtils()
            .append("(3)你已开通且在有效期限内的增值服务(购买的VIP会员虚拟金币等)将无法继续使用，且你自愿放弃就上述行为向")
            .setColor("示例科技", getColorExt(R.color.color_F53703))
            .append("主张任何退款。").build()
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTitle.text = spannable
    }

    override fun initData() {
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        // Confirmation takes two steps. This dialog's onSelected only opens the second dialog; it
        // does not send anything itself.
        if (view.id == R.id.btn_next) {
            CancellationDialog.Builder(this).setListener(object : CancellationDialog.OnListener{
                override fun onSelected(dialog: BaseDialog) {
                    showCancellationDialog()
                }


            }).show()
        }
    }

    private fun showCancellationDialog()  {
        CancellationChildDialog.Builder(this).setListener(object : CancellationChildDialog.OnListener{
            override fun onSelected(dialog: BaseDialog) {
                // The fixed confirmation phrase is passed to deleteUser as its argument.
                mViewModel.deleteUser("我确认要注销")
            }


        }).show()
    }

    override fun createObserver() {
        // This runs on each emission. The account data is cleared before the screens close, so no
        // later screen sees the old login. AppManager finishes the settings screen and finish()
        // closes this one, which takes both off the back stack.
        mViewModel.deleteUserResult.observe(this){
            SPUtils.clearAccount()
            Toaster.show("注销成功")
            AppManager.getInstance().finishActivity(SettingAccountActivity::class.java)
            finish()

        }
    }
}
