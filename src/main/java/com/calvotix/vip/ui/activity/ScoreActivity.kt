/*
 * Shows a piece of text fetched through the view model and offers four actions on it: copy it,
 * open the app market page, fetch new text, or open a customer-service screen. Loading starts in
 * initData, and the observer writes each result into tvContent, so refresh only needs to repeat
 * the same request. Copy reads tvContent at click time, so it copies whatever was last shown.
 */
package com.calvotix.vip.ui.activity

import com.calvotix.vip.http.Url
import android.content.Intent
import android.view.View

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.utils.MarketUtil
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityScoreBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.copyTextIntoClipboard
import com.calvotix.vip.ext.isLogin

class ScoreActivity : AppActivity<ActivityScoreBinding, BaseViewModel>() {
    override fun initView() {
        setOnClickListener(
            binding.btnCopy,
            binding.btnEvaluate,
            binding.btnRefresh,
            binding.btnScreenshot
        )
    }

    override fun initData() {
        // First request for the text; refresh repeats it and the same observer renders every
        // result.
        mViewModel.getEvaluateContent()
    }

    override fun createObserver() {
        mViewModel.evaluateContentResult.observe(this, {
            binding.tvContent.text = it.content
        })
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        // The success toast appears before the copy call runs.
        if (view.id == R.id.btn_copy) {
            Toaster.show("复制成功")
            copyTextIntoClipboard(
                binding.tvContent.text.toString(),
                binding.tvContent.text.toString()
            )
        } else if (view.id == R.id.btn_evaluate) {
            //跳转应用市场
            MarketUtil.getTools().startMarket(this, "com.calvotix.vip")
        } else if (view.id == R.id.btn_refresh) {
            mViewModel.getEvaluateContent()
        } else if (view.id == R.id.btn_screenshot) {
            // Only logged-in users get through, because the URL carries SPUtils.userId; others see
            // a please-log-in toast and nothing opens.
            if (isLogin()) {
                // The built address goes to CustomerServiceActivity under the "url" extra key.
                val intent = Intent(this, CustomerServiceActivity::class.java)
                intent.putExtra(
                    "url",
                    Url.host("http://kf.service.example") + "/index/index/home?visiter_id=&visiter_name=&avatar=&business_id=1&groupid=0&special=1&user_id=${SPUtils.userId}&version=helper"
                )
                startActivity(intent)
            } else {
                Toaster.show("请先登录")
            }
        }
    }
}
