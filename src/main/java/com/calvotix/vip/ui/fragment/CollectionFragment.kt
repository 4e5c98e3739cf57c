/*
 * Shows the user's collected voice packages in a vertical list, with a total collected-voice count
 * and a summed per-package voice count in the header. The list is fetched through
 * CollectionViewModel on every resume, on a ProfileEvent, and one second after a LoginEvent. A
 * TokenEvent or a request error with code 303 clears the list and the header count and shows the
 * empty view. Tapping a package opens its detail screen. When the user is not logged in, the empty
 * view offers a clickable login link that picks a login screen from the stored last login type.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.databinding.FragmentCollectionBinding
import com.calvotix.vip.event.LoginEvent
import com.calvotix.vip.event.ProfileEvent
import com.calvotix.vip.event.TokenEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.shareFileForWhichApp
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.http.LoadStatusEntity
import com.calvotix.vip.ui.activity.HomeVoicePackageDetailActivity
import com.calvotix.vip.ui.activity.LastLoginActivity
import com.calvotix.vip.ui.activity.LoginChooseActivity
import com.calvotix.vip.ui.activity.MyCollectVoiceActivity
import com.calvotix.vip.ui.adapter.CollectVoiceAdapter
import com.calvotix.vip.ui.viewmodel.CollectionViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 收藏的主界面
 */
class CollectionFragment : AppFragment<FragmentCollectionBinding, CollectionViewModel>() {

    /**
     * Created lazily on first access; the same instance is bound in initData and then filled by
     * the observers and event handlers.
     */
    private val mCollectVoiceAdapter: CollectVoiceAdapter by lazy { CollectVoiceAdapter() }
    private var shareType = -1

    companion object {
        fun newInstance(): CollectionFragment {
            val fragment = CollectionFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // Needed so that the stateView assigned in the empty branches is displayed when the
        // submitted list is empty.
        mCollectVoiceAdapter.isStateViewEnable = true

        binding.recycler.run {
            vertical()
            divider {
                setColor(getColorExt(R.color.common_line_color))
                setDivider(1)
                setMargin(18, 18, true)
                setIncludeVisible(false)
                setOrientation(DividerOrientation.VERTICAL)
            }
            adapter = mCollectVoiceAdapter
        }
        setOnClickListener(binding.btnToCollect)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only this error code resets the screen; any other error code leaves the current list and
        // counts as they are.
        if (loadStatus.errorCode == 303) {
            mCollectVoiceAdapter.submitList(ArrayList())

            binding.tvTotalVoicePackage.text = ""

            mCollectVoiceAdapter.stateView = getEmptyDataView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun profileEvent(profileEvent: ProfileEvent) {
        mViewModel.getMyCollectionVoiceList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenEvent(tokenEvent: TokenEvent) {
        mCollectVoiceAdapter.submitList(ArrayList())

        binding.tvTotalVoicePackage.text = ""

        mCollectVoiceAdapter.stateView = getEmptyDataView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: LoginEvent) {
        // The refetch is posted with a 1000 ms delay rather than run immediately when the login
        // event arrives.
        BackgroundTasks.getInstance().postDelayed({
            mViewModel.getMyCollectionVoiceList()
        }, 1000)

    }

    override fun createObserver() {

        mViewModel.collectionMyVoiceListResult.observe(viewLifecycleOwner) {
            // The collectCount from the result is written as-is; the package total below is
            // computed separately.
            binding.tvTotalVoice.text = "${it.collectCount}条语音"
            val packageTypeList = it.packageTypeList
            if (!packageTypeList.isNullOrEmpty()) {

                // Adds voiceTypeCount across all packages; for example, packages with 3 and 5
                // voices give "（8）" in the package header.
                var voiceNumTotal = 0
                for (bean in packageTypeList) {
                    voiceNumTotal += bean.voiceTypeCount
                }

                binding.tvTotalVoicePackage.text = "（$voiceNumTotal）"

                mCollectVoiceAdapter.submitList(packageTypeList)

            } else {
                // An empty or null package list takes the same reset path as a token change or a
                // 303 error.
                mCollectVoiceAdapter.submitList(ArrayList())

                binding.tvTotalVoicePackage.text = ""

                mCollectVoiceAdapter.stateView = getEmptyDataView()
            }
        }

        // A non-empty result is handed to shareFileForWhichApp together with shareType; a null or
        // empty result shows a failure toast.
        mViewModel.downloadResult.observe(this) {
            if (!it.isNullOrEmpty()) {
                shareFileForWhichApp(requireActivity(), it, shareType)

            } else {
                Toaster.show("分享失败")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list reloads each time the user returns from the detail
        // screen or the collecting screen.
        mViewModel.getMyCollectionVoiceList()

    }

    @AopKeep
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btn_to_collect -> {
                startActivity(MyCollectVoiceActivity::class.java)
            }
        }
    }

    override fun initItemClick() {

        // The debounced listener drops rapid repeated taps, and getItem can return null, which is
        // why the item is checked before any extras are read.
        mCollectVoiceAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mCollectVoiceAdapter.getItem(position)
            if (item != null) {
                val intent = Intent()
                intent.putExtra("id", item.id)
                intent.putExtra("title", item.title)
                intent.putExtra("vip", item.isMember)
                intent.setClass(requireActivity(), HomeVoicePackageDetailActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun getEmptyDataView(): View {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the layout's root
        // parameters resolve without attaching the view anywhere.
        val view = layoutInflater.inflate(
            R.layout.empty_voice,
            FrameLayout(AppContext.getContext()),
            false
        )
        val tv = view?.findViewById<TextView>(R.id.tv_desc)
        if (isLogin()) {
            tv?.text = "暂无数据"
        } else {
            // A user who is not logged in sees a prompt with a coloured clickable "登录" span
            // instead of the plain no-data text.
            val builder = SpanUtils().append("您还未 ")
                .setClickable("登录", getColorExt(R.color.color_E78310), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val lastLoginType = SPUtils.lastLoginType
                        // Null routes to the login chooser, while WECHAT, QQ and PHONE route to
                        // the last-login screen; any other stored type makes the tap do nothing.
                        if (lastLoginType == RecognizeLastLoginType.Null.type) {
                            startActivity(LoginChooseActivity::class.java)
                        } else if (lastLoginType== RecognizeLastLoginType.WECHAT.type
                            || lastLoginType == RecognizeLastLoginType.QQ.type
                            || lastLoginType == RecognizeLastLoginType.PHONE.type
                        ) {
                            startActivity(LastLoginActivity::class.java)
                        }


                    }
                }).build()
            // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan,
            // so the login link would not respond.
            tv?.movementMethod = LinkMovementMethod.getInstance()
            tv?.text = builder
        }
        return view!!
    }
}
