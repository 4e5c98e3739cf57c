/*
 * Asks the user whether a converted audio result is satisfactory and submits the answer. initData
 * reads the "id" and "desc" extras and shows a question with one highlighted phrase. The buttons
 * either leave the screen or send a rating through SaveVoiceViewModel. createObserver shows a
 * confirmation toast whenever either result LiveData emits.
 */
package com.calvotix.vip.ui.activity

import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.Observer

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.app.dialog.DissatisfiedVoiceDialog
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivitySaveVoiceBinding
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ui.viewmodel.SaveVoiceViewModel

class SaveVoiceActivity : AppActivity<ActivitySaveVoiceBinding, SaveVoiceViewModel>() {

    /**
     * Stays 0 until initData reads the "id" extra. It is sent with both the satisfied and the
     * dissatisfied rating.
     */
    private var voiceId = 0

    override fun initView() {
        setOnClickListener(binding.btnLook, binding.btnSatisfied, binding.btnNoSatisfied, binding.btnToHome)
    }

    override fun initData() {
        voiceId = getInt("id")
        val mDesc = getString("desc")
        binding.tvDesc.text = mDesc
        // The `!!` throws if "desc" is missing. The highlighted wording is picked by a substring
        // test: a description containing "语音" gets the first span, and any other text gets the
        // second.
        if (mDesc!!.contains("语音")) {
            val descSpan = SpanUtils()
                .append("您对").setColor("语音变声", getColorExt(R.color.common_primary_color))
                .append("后的音频满意吗").append("？").build()
            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDesc.text = descSpan
        } else {
            val descSpan = SpanUtils()
                .append("您对").setColor("文字变声", getColorExt(R.color.common_primary_color))
                .append("后的音频满意吗").append("？").build()
            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvDesc.text = descSpan
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_look -> {
                startActivity(MyVoiceActivity::class.java)
                finish()
            }
            R.id.btn_to_home -> finish()
            R.id.btn_satisfied -> {
                // A satisfied rating sends the Int 1 together with the voice id. The dissatisfied
                // path instead sends "2" as a String under satisfy_type.
                mViewModel.scoreVoice(1, voiceId)
            }
            R.id.btn_no_satisfied -> {
                DissatisfiedVoiceDialog.Builder(this)
                    .setListener(object : DissatisfiedVoiceDialog.OnListener {
                        // The dialog supplies the map of the user's choices. Writing satisfy_type
                        // and id afterwards overwrites any entries the dialog may have put under
                        // those keys.
                        override fun onSelected(dialog: BaseDialog, map: MutableMap<String, Any>) {
                            map["satisfy_type"] = "2"
                            map["id"] = voiceId
                            mViewModel.dissatisfiedVoice(map)
                        }
                    })
                    .show()
            }
        }
    }

    override fun createObserver() {
        // The toast appears on every emission, whatever the response holds, because mResult is
        // never inspected.
        mViewModel.scoreVoiceResult.observe(this, Observer { mResult: BaseResultResponse? ->
            Toaster.show("点评成功")
        })
        mViewModel.dissatisfiedVoiceResult.observe(this, Observer {
            Toaster.show("提交成功")
        })
    }

}
