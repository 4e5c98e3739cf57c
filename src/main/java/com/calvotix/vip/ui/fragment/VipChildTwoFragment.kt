/*
 * Shows product evaluations in a vertical list, capped at three items with a tap to expand to all
 * of them and tap again to collapse. newInstance serializes the list as JSON into the arguments,
 * initData parses it back into beans, and initView shows the capped list. Later vipResult
 * emissions replace beans and apply the cap according to the shared isExplain flag, which onClick
 * toggles. Payment and login events ask the view model to refetch data.
 */
package com.calvotix.vip.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.luck.picture.lib.utils.AnimUtils
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.databinding.FragmentVipChildTwoBinding
import com.calvotix.vip.event.LoginEvent
import com.calvotix.vip.event.PaySuccessEvent
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.adapter.VipChildTwoAdapter
import com.calvotix.vip.ui.viewmodel.VipViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipChildTwoFragment : AppFragment<FragmentVipChildTwoBinding, VipViewModel>() {
    private val mVipChildTwoAdapter by lazy { VipChildTwoAdapter() }
    /**
     * Null until the arguments or a vipResult supply a list; the display methods return early or
     * show nothing while it is null or empty.
     */
    private var beans: MutableList<VipResponse.ProductEvaluateBean>? = null
    override fun initData(savedInstanceState: Bundle?) {
        arguments?.let {
            if (!TextUtils.isEmpty(getString("bean"))) {
                // The "bean" argument is the JSON string written by newInstance.
                beans = GsonUtils.jsonToList(getString("bean"),VipResponse.ProductEvaluateBean::class.java)
            }
        }
        binding.recyclerComment.apply {
            vertical()
            adapter = mVipChildTwoAdapter
        }
        setOnClickListener(binding.tvMoreQuestion, binding.viewArrow, binding.psIvArrow)
    }

    override fun createObserver() {
        mViewModel.vipResult.observe(viewLifecycleOwner) {
            // Stores the new productEvaluate list and shows it in full or capped at three,
            // following isExplain.
            beans = it.productEvaluate?.toMutableList()
            if (isExplain) {
                mVipChildTwoAdapter.submitList(beans)
            } else {
                // subList caps the shown rows: with 5 evaluations it gives indices 0 to 2, and
                // with 2 it gives both.
                mVipChildTwoAdapter.submitList(beans?.let { list -> list.subList(0, if (list.size >= 3) 3 else list.size) })
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // Refetching VIP data makes vipResult emit again, so the observer above refreshes the
        // list.
        mViewModel.getVipData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: LoginEvent) {

        // getUserInfo runs one second after the login event, on whatever thread BackgroundTasks
        // uses.
        BackgroundTasks.getInstance().postDelayed(Runnable {
            mViewModel.getUserInfo()
        }, 1000)
    }
    companion object {
        fun newInstance(beans: MutableList<VipResponse.ProductEvaluateBean>): VipChildTwoFragment {
            val fragment = VipChildTwoFragment()
            val bundle = Bundle()
            // Stored under the same "bean" key that initData reads.
            bundle.putString("bean", GsonUtils.toJson(beans))
            fragment.arguments = bundle
            return fragment
        }

    }
    override fun initView() {
        // initView reads beans, so it shows nothing unless beans is already filled when it runs.
        if (beans.isNullOrEmpty()) {
            return
        }
        // The arrow appears only when there are at least three evaluations.
        if ((beans?.size ?: 0) >= 3) {
            visible(binding.viewArrow)
        } else {
            gone(binding.viewArrow)
        }
        val size = if ((beans?.size ?: 0) >= 3) 3 else beans?.size ?: 0
        beans?.let {
            mVipChildTwoAdapter.submitList(it.subList(0,size))
        }
    }
    // Whether the full list of evaluations is currently shown
    private var isExplain = false


    @SingleClick
    override fun onClick(
        view: View,
    ) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_more_question,
            R.id.view_arrow,
            R.id.ps_iv_arrow,
            -> {
                // With no evaluations there is nothing to expand or collapse, so the flag, arrow
                // and label stay unchanged.
                if (beans.isNullOrEmpty()) {
                    return
                }
                // Collapsing reapplies the three-item cap, rotates the arrow back and swaps the
                // label text.
                if (isExplain) {
                    isExplain = false
                    beans?.let {
                        var size = if (it.size >= 3) 3 else it.size
                        mVipChildTwoAdapter.submitList(it.subList(0,size))
                    }

                    AnimUtils.rotateArrow(binding.psIvArrow, false)
                    binding.tvMoreQuestion.text = "更多用户评价"
                } else {
                    isExplain = true
                    mVipChildTwoAdapter.submitList(beans)
                    AnimUtils.rotateArrow(binding.psIvArrow, true )
                    binding.tvMoreQuestion.text = "收起用户评价"
                }
            }
        }
    }

}
