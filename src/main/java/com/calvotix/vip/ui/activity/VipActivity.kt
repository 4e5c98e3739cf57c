/*
 * Runs the membership purchase screen. initData asks VipViewModel for packages, senior-voice
 * items, questions, reviews and buyer tips, and the observers set up in createObserver render each
 * result. Picks from the package grid (mBean) and the senior grid (mSeniorBean) go through
 * getRestrictedPayMethod, which matches each item's allowed payment method against paymentMethod
 * (1 WeChat Pay, 2 Alipay) before btn_buy builds product_id and starts an order. Alipay's blocking
 * payV2 runs on a worker thread and reports back through mHandler. WeChat Pay opens a pay URL or
 * sends a PayReq, and its outcome arrives as LiveDataBus events. Leaving the screen can route
 * through a reward-ad screen or a time-limited offer dialog, depending on login, membership and
 * stored flags.
 */
package com.calvotix.vip.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alipay.sdk.app.OpenAuthTask
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.luck.picture.lib.utils.AnimUtils
import com.calvotix.vip.app.utils.DateTimeUtil
import com.calvotix.vip.MainActivity
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.PayResult
import com.calvotix.vip.app.bean.TimeLimitedBean
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.app.dialog.TimeLimitedVipDialog
import com.calvotix.vip.app.dialog.VipFloatDialog
import com.calvotix.vip.app.listener.RewardAdListener
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityVipBinding
import com.calvotix.vip.event.PaySuccessEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.countDownCoroutines
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.mobileType
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.visible
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.adapter.VipBuyerTipAdapter
import com.calvotix.vip.ui.adapter.VipListAdapter
import com.calvotix.vip.ui.adapter.VipQuestAdapter
import com.calvotix.vip.ui.adapter.VipSeniorAdapter
import com.calvotix.vip.ui.fragment.VipChildOneFragment
import com.calvotix.vip.ui.fragment.VipChildTwoFragment
import com.calvotix.vip.ui.viewmodel.VipViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class VipActivity : AppActivity<ActivityVipBinding, VipViewModel>() {

    private val mVipQuestAdapter by lazy {
        VipQuestAdapter()
    }
    /**
     * True while the question list shows every entry, false while it shows at most three; only the
     * tv_more_question branch of onClick flips it.
     */
    private var isExplain = false
    private val mVipSeniorAdapter by lazy {
        VipSeniorAdapter()
    }

    private val mVipListAdapter by lazy {
        VipListAdapter()
    }

    /**
     * Created in initViewPager; while it is null, the safe calls in the vipResult observer add no
     * pages.
     */
    private var mainAdapter: MainAdapter? = null
    /**
     * Backing list read by MainAdapter; addFragment and removeFragment change it together with the
     * matching adapter notification so the pager's count stays in step.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * 1 makes btn_buy create a WeChat order and any other value an Alipay order; choosePayType
     * marks Alipay only for 2, so the default 2 starts on Alipay.
     */
    private var paymentMethod = 2
    /**
     * what code put on the Message sent from the Alipay worker thread; mHandler acts only on this
     * value.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * Package picked in the main grid; null when nothing is picked and cleared again after a
     * successful payment.
     */
    private var mBean: VipResponse.ProductGroupListBean.PackageBean? = null
    /**
     * Item picked in the senior grid, with the same null rules as mBean.
     */
    private var mSeniorBean: VipResponse.ProductGroupListBean.PackageBean? = null
    /**
     * The same list instance is handed to VipBuyerTipAdapter in initData, so the vipResult
     * observer refills it in place rather than replacing it.
     */
    private var mBuyerTipList: MutableList<VipResponse.BuyerTipBean> = mutableListOf()
    private var mVipBuyerTipAdapter: VipBuyerTipAdapter? = null
    /**
     * Builder cached only while its dialog exists; the dismiss listener resets it to null so the
     * next call builds a fresh one.
     */
    private var mTimeLimitedVipDialog: TimeLimitedVipDialog.Builder? = null
    /**
     * Full question list from the last vipResult, kept so the expand and collapse toggle can
     * resubmit it without a new request.
     */
    private var questionBeans: List<VipResponse.ProductQuestionBean> = emptyList()

    override fun initView() {

        // Every view listed here is routed to onClick below, which branches on the view id.
        setOnClickListener(
            binding.btnVipExplain,
            binding.viewNotLogin,
            binding.tvWechat,
            binding.tvAlipay,
            binding.btnComment,
            binding.checkAlipay,
            binding.checkWechat,
            binding.btnBuy,
            binding.btnToVipEquity,
            binding.tvMoreQuestion,
            binding.btnGift
        )

        binding.recyclerQuestion.apply {
            vertical()
            adapter = mVipQuestAdapter
        }

        // Three-column grid with a transparent 20-unit divider for the senior-voice items.
        binding.seniorRecycle.apply {
            grid(3)
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(20, true)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            adapter = mVipSeniorAdapter
        }
        // mainAdapter is created here, so pages can be added once the vipResult observer fires.
        initViewPager()
        // Package grid: three columns with a transparent 10-unit divider.
        binding.recycler.apply {
            grid(3)
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(10, true)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            adapter = mVipListAdapter
        }
    }

    override fun initData() {
        // The adapter starts over the still-empty mBuyerTipList; the vipResult observer fills that
        // same list later.
        mVipBuyerTipAdapter = VipBuyerTipAdapter(mBuyerTipList, this)
        binding.flipper.setAdapter(mVipBuyerTipAdapter)

        // The response is handled by the vipResult observer in createObserver.
        mViewModel.getVipData()
    }

    override fun onResume() {
        super.onResume()

        // Logged-out users see only the login prompt. Logged-in users refetch user info on every
        // resume, and the userInfoDataResult observer then picks the header through setUserData.
        if (!isLogin()) {
            binding.viewNotLogin.visible()
            binding.viewLoginNoVip.gone()
            binding.viewLoginVip.gone()
        } else {
            mViewModel.getUserInfo()
        }
        // Paired with stopFlipping in onPause.
        binding.flipper.startFlipping()

        // This test does not check adId, so the gift button can be visible while adId is 0; in
        // that case tapping it opens the offer dialog instead of the ad screen (see btn_gift in
        // onClick).
        if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow) {
            binding.btnGift.visible()
        } else {
            binding.btnGift.gone()
        }
    }

    /**
     * Members leave, and MainActivity is opened first if it is not already running. Logged-in
     * non-members get the reward-ad screen when both ad flags are set and adId is nonzero,
     * otherwise the offer dialog when popupCoupon is set, otherwise they leave. Logged-out users
     * get the offer dialog or leave.
     */
    override fun onBackPressed() {
        if (isLogin()) {
            if (isVip()) {
                if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
                    super.onBackPressed()
                } else {
                    startActivity(MainActivity::class.java)
                    super.onBackPressed()
                }
            } else {
                if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow && SPUtils.adId != 0) { //平台广告弹窗
                    showAdDialog()
                } else if (SPUtils.popupCoupon) {
                    showTimeLimitedVipDialog()
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            if (SPUtils.popupCoupon) {
                showTimeLimitedVipDialog()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Opens RewardVideoActivity and then sets its static listener. Both steps run in the same
     * main-thread call, so the listener is in place before the new screen's lifecycle can run.
     */
    private fun showAdDialog() {
        val intent = Intent(this, RewardVideoActivity::class.java)
        intent.putExtra("is_show_ad_close", true)
        intent.putExtra("title", SPUtils.adMemberTitle)
        intent.putExtra("adId", "YOUR_AD_SLOT_ID")
        startActivity(intent)
        RewardVideoActivity.mRewardAdListener = object : RewardAdListener {
            // Backing out of the ad closes this screen and makes sure MainActivity is underneath.
            override fun onCancel() {
                if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
                    finish()
                } else {
                    startActivity(MainActivity::class.java)
                    finish()
                }
            }

            override fun onRewardVideoAdLoad() {
            }

            override fun onAdShow() {
            }

            // A finished video closes the ad screen, logs an ad record and calls vipLookAd; the
            // vipLookAdResult observer then reloads user info so the granted membership shows.
            override fun onVideoComplete() {
                //激励视频播放完毕
                AppManager.getInstance().finishActivity(RewardVideoActivity::class.java)
                mViewModel.addAdRecord(3)
                mViewModel.vipLookAd()
            }

            override fun onAdClose() {
            }

            // Each ad request is also logged, here with a second argument added.
            override fun onAdRequest() {
                // 广告请求
                mViewModel.addAdRecord(3, 3)
            }
        }
    }

    private fun showTimeLimitedVipDialog() {
        if (mTimeLimitedVipDialog == null) {
            mTimeLimitedVipDialog = TimeLimitedVipDialog.Builder(this)
        }
        // The listener is set again on every call, so the callbacks always use the current login
        // and membership state.
        mTimeLimitedVipDialog?.let { dialog ->
            dialog.setListener(object : TimeLimitedVipDialog.OnListener {
                override fun onSelected(
                    dialog: BaseDialog?,
                    mTimeLimitedBean: TimeLimitedBean?
                ) {
                    // For a logged-in user, picking an offer creates an Alipay order for that
                    // product with pay_type "2", the same call btn_buy makes for Alipay, so the
                    // result comes back through alipayCreateOrderResult.
                    if (isLogin()) {
                        mTimeLimitedBean?.let {
                            val params: MutableMap<String, String> = mutableMapOf()
                            params["product_id"] = mTimeLimitedBean.productId.toString()
                            params["pay_type"] = "2"
                            mViewModel.alipay(params, SPUtils.token, "1")
                        }
                    } else {
                        toLogin()
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {
                    if (isLogin()) {
                        // The stored counter lets the first cancel by a logged-in user lead to the
                        // ad screen when ads are enabled. Once the counter is 1 or more,
                        // cancelling simply leaves, opening MainActivity if it is absent.
                        if (SPUtils.vipToHomeNum >= 1) {
                            if (AppManager.getInstance().isActivityExist(MainActivity::class.java)) {
                                finish()
                            } else {
                                startActivity(MainActivity::class.java)
                                finish()
                            }
                        } else {
                            SPUtils.vipToHomeNum += 1
                            if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow && SPUtils.adId != 0) { //平台广告弹窗
                                showAdDialog()
                            } else {
                                finish()
                            }
                        }
                    } else {
                        finish()
                    }
                }
            })
            dialog.addOnDismissListener {
                mTimeLimitedVipDialog = null
            }
            // The guard avoids calling show again on a dialog that is already visible, for example
            // when the gift button is tapped while it is open.
            if (!dialog.isShowing) dialog.show()
        }
    }

    override fun createObserver() {

        // Runs after the ad reward is granted; reloading user info refreshes the membership views.
        mViewModel.vipLookAdResult.observe(this) {
            mViewModel.getUserInfo()
        }

        LiveDataBus.get().with("隐藏永久买断已减", String::class.java).observe(this) {
            binding.viewCoupon.gone()
        }
        // WeChat success resets state the same way as Alipay status 9000: both picks are cleared
        // and every package row is unselected. It then reloads user data and product data and
        // offers the floating-window guide. Unlike the Alipay branch, it does not post
        // PaySuccessEvent here.
        LiveDataBus.get().with("微信支付成功", String::class.java).observe(this) {
            mBean = null
            mSeniorBean = null
            mVipSeniorAdapter.resetData()
            val list: List<VipResponse.ProductGroupListBean.PackageBean> = mVipListAdapter.items.toList()
            for (i in list.indices) {
                val bean: VipResponse.ProductGroupListBean.PackageBean = list[i]
                bean.selector = 0
                mVipListAdapter[i] = bean
            }
            mViewModel.getUserData()
            mViewModel.getVipData()
            showFloatWindowDialog()
        }
        // WeChat failure may open the ad screen under the same four conditions used elsewhere.
        LiveDataBus.get().with("微信支付失败", String::class.java).observe(this) {
            if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow && SPUtils.adId != 0) { //平台广告弹窗
                showAdDialog()
            }
        }
        // Each result appends two pages: position 0 is VipChildTwoFragment built from
        // productEvaluate, and position 1 is VipChildOneFragment. btn_vip_explain selects 0 and
        // btn_comment selects 1.
        mViewModel.vipResult.observe(this) {
            mainAdapter?.addFragment(VipChildTwoFragment.newInstance(it.productEvaluate))
            mainAdapter?.addFragment(VipChildOneFragment.newInstance())
            binding.viewPager.setCurrentItem(0, false)
            questionBeans = it.productQuestion
            // With 5 questions, the title shows a count of 5, the arrow is visible and only the
            // first three rows are submitted until the toggle expands them.
            if (it.productQuestion.size >= 3) {
                binding.viewArrow.visible()
            } else {
                binding.viewArrow.gone()
            }
            binding.tvTotalQuestion.text = "问大家（${it.productQuestion.size}）"
            mVipQuestAdapter.submitList(
                if (it.productQuestion.size >= 3) it.productQuestion.subList(
                    0,
                    3
                ) else it.productQuestion
            )
            // Both the adapter's own data and its list are fed from the voice group.
            val seniorList = it.productGroupList.voice
            mVipSeniorAdapter.setData(seniorList)

            mVipSeniorAdapter.submitList(it.productGroupList.voice)
            // The package grid is filled only when the stored expiry lacks "2099"; setUserData
            // hides that grid in the same case.
            if (!SPUtils.changeVoiceTime.contains("2099")) {
                mVipListAdapter.submitList(it.productGroupList.packageX)
            }

            // Buyer tips replace the shared list each time this result arrives, then go to the
            // flipper, which onPause stops and onResume starts again.
            mBuyerTipList.clear()
            mBuyerTipList.addAll(it.buyerTip)
            mVipBuyerTipAdapter?.setData(mBuyerTipList)
            binding.flipper.startFlipping()
        }

        // payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. The
        // result map is passed as a Message to mHandler, which handles it on the main looper where
        // views may be touched.
        mViewModel.alipayCreateOrderResult.observe(this) { response ->
            val payRunnable = Runnable {
                val alipay = PayTask(this)
                val result =
                    alipay.payV2(response.result, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }

            /*===必须异步调用===*/Thread(payRunnable).start() /*===必须异步调用===*/
        }

        // Saving to SPUtils comes first, because setUserData, isVip and mobileType read the stored
        // values. The bus post lets other screens refresh their home data.
        mViewModel.userInfoDataResult.observe(this) {
            SPUtils.setData(it)
            LiveDataBus.get().with("登录成功刷新首页数据").postValue(
                ""
            )
            setUserData()
            // Alipay logins get fixed text; every other type fills the login_type format with
            // mobileType() and the stored nickname.
            if (TextUtils.equals(mobileType(), "支付宝登录")) {
                binding.tvLoginType.text = "已登录（支付宝登录）"
                binding.tvPermanentLoginType.text = "已登录（支付宝登录）"
            } else {
                binding.tvLoginType.text = String.format(
                    getString(R.string.login_type), mobileType(),
                    SPUtils.nickname
                )

                binding.tvPermanentLoginType.text = String.format(
                    getString(R.string.login_type), mobileType(),
                    SPUtils.nickname
                )
            }
        }

        // A non-empty payUrl is opened through ACTION_VIEW restricted to the WeChat package.
        // Otherwise a PayReq is built from the order fields and sent through the WeChat SDK.
        // Neither path has a callback here; only the bus observers above react to the outcome.
        mViewModel.wechatCreateOrderResult.observe(this) { response ->
            if (!TextUtils.isEmpty(response.result.payUrl)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(response.result.payUrl)
                //尝试调用微信
                intent.setPackage("com.tencent.mm")
                startActivity(intent)
            } else {
                val payRequest = PayReq()
                payRequest.appId = response.result.appid
                payRequest.partnerId = response.result.partnerid
                payRequest.prepayId = response.result.prepayid
                payRequest.packageValue = response.result.packageX
                payRequest.nonceStr = response.result.noncestr
                // PayReq takes the timestamp as a string, so the numeric field is converted.
                payRequest.timeStamp = response.result.timestamp.toString()
                payRequest.sign = response.result.sign
                //创建微信支付API实例
                val iwxapi = WXAPIFactory.createWXAPI(this, null)
                //将微信支付的APPID 注册到 微信支付API中
                iwxapi.registerApp("YOUR_WECHAT_APP_ID")
                iwxapi.sendReq(payRequest)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setUserData() {
        if (SPUtils.changeVoiceTime.contains("2099")) { // vip 永久
            binding.viewLoginVip.visible()
            binding.viewNotLogin.gone()
            binding.viewLoginNoVip.gone()
            binding.tvVipExpirationDate.text = "已开通永久会员"
            binding.tvHighVoice.text = "高级变声音效（剩余：${SPUtils.advanceChangerDuration}s）"
            binding.recycler.gone()
            binding.viewCoupon.gone()
            binding.ivHint.gone()
            binding.viewOne.gone()
            binding.viewThree.gone()
            binding.tvHighVoice.visible()
            binding.seniorRecycle.visible()
            binding.tvSeniorVoiceTitle.visible()
        } else {
            binding.recycler.visible()
            binding.viewCoupon.gone()
            binding.ivHint.visible()
            binding.viewOne.visible()
            binding.viewTwo.visible()
            binding.viewThree.visible()
            if (!isVip()) {
                binding.viewLoginVip.gone()
                binding.viewNotLogin.gone()
                binding.viewLoginNoVip.visible()
                binding.tvHighVoice.text = "高级变声音效"
                binding.tvHighVoice.gone()
                binding.seniorRecycle.gone()
                binding.tvSeniorVoiceTitle.gone()
            } else {
                binding.viewLoginVip.visible()
                binding.viewNotLogin.gone()
                binding.viewLoginNoVip.gone()
                binding.tvHighVoice.visible()
                binding.seniorRecycle.visible()
                binding.tvSeniorVoiceTitle.visible()
                val spanUtils = SpanUtils()
                    .setBold(SPUtils.memberLevelLabel, getColorExt(R.color.white50))
                    .setColor(
                        "（有效期至${
                            DateTimeUtil.getYearAndMonthAndDay(SPUtils.changeVoiceTime)
                        }）", getColorExt(R.color.white50)
                    )
                val sSpanned = spanUtils.build()
                // LinkMovementMethod makes any clickable spans in the built text respond to taps.
                binding.tvVipExpirationDate.movementMethod = LinkMovementMethod.getInstance()
                binding.tvVipExpirationDate.text = sSpanned
                binding.tvHighVoice.text =
                    "高级变声音效（剩余：${SPUtils.advanceChangerDuration}s）"
            }
        }
    }

    private fun initViewPager() {
        mainAdapter = MainAdapter(this)
        // Swiping is off, so the page changes only through the two tab buttons in onClick.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = mainAdapter
    }

    override fun onPause() {
        super.onPause()
        binding.flipper.stopFlipping()
    }

    override fun initItemClick() {
        // The debounced click lets changeData toggle the item. A true result clears mSeniorBean
        // and a false one stores the tapped item. The sync shows toasts only when something is now
        // selected.
        mVipSeniorAdapter.setOnDebouncedItemClick { _, _, position ->
            val hasEquity = mVipSeniorAdapter.changeData(position)
            mSeniorBean = if (hasEquity) null else mVipSeniorAdapter.getItem(position)
            syncPayMethodBySelection(mSeniorBean != null)
        }
        // Tapping the selected row unselects it. Tapping another row clears every selector flag
        // first and then marks that row, so at most one package row has selector 1.
        mVipListAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mVipListAdapter.getItem(position) ?: return@setOnItemClickListener

            if (bean.selector == 1) {
                bean.selector = 0
                mBean = null
                mVipListAdapter[position] = bean
                // Recomputes the restriction from whatever senior pick remains, without toasts.
                syncPayMethodBySelection(false)
            } else {
                val list = mVipListAdapter.items.toList()
                for (i in list.indices) {
                    val bean2 = list[i]
                    bean2.selector = 0
                    mVipListAdapter[i] = bean2
                }
                bean.selector = 1
                mVipListAdapter[position] = bean
                totalPrice(bean)
            }

        }
    }

    /**
     * Shows the gifted seconds, stores the pick and syncs the method. When channelPayStatus is
     * set, it chooses a method and clicks buy at once. A restriction of 1 or 2 wins; otherwise
     * priorityPayMethod 1 picks WeChat and anything else picks Alipay. On a conflict (-1), the
     * priority method is applied, but btn_buy's sync then shows the conflict toast and stops.
     */
    private fun totalPrice(
        bean: VipResponse.ProductGroupListBean.PackageBean
    ) {
        binding.tvHighVoiceTime.text = "实时转换，赠送${bean.advanceChangerDuration}秒"
        mBean = bean
        syncPayMethodBySelection(true)
        if (SPUtils.channelPayStatus) {
            val restrictedPayMethod = getRestrictedPayMethod()
            applyPayMethod(when (restrictedPayMethod) {
                1, 2 -> restrictedPayMethod
                else -> if (bean.priorityPayMethod == 1) 1 else 2
            })

            binding.btnBuy.performClick()
        }
    }

    /**
     * 0 means no restriction. Examples: package method 1 and no senior pick gives 1; both items 2
     * gives 2; 1 and 2 gives -1 (conflict); nothing picked gives 0.
     */
    private fun getRestrictedPayMethod(): Int {
        val beanPayMethod = mBean?.payMethod ?: 0
        val seniorPayMethod = mSeniorBean?.payMethod ?: 0
        return when {
            beanPayMethod == 0 -> seniorPayMethod
            seniorPayMethod == 0 -> beanPayMethod
            beanPayMethod == seniorPayMethod -> beanPayMethod
            else -> -1
        }
    }

    /**
     * Returns false only on a conflict. A restriction of 1 or 2 is forced onto paymentMethod, with
     * a toast only when showToast is set and the method actually changes. With no restriction, the
     * user's current choice stays.
     */
    private fun syncPayMethodBySelection(showToast: Boolean): Boolean {
        val restrictedPayMethod = getRestrictedPayMethod()
        if (restrictedPayMethod == -1) {
            if (showToast) {
                Toaster.show("所选商品支付方式冲突，请重新选择")
            }
            return false
        }

        if (restrictedPayMethod == 1 || restrictedPayMethod == 2) {
            if (showToast && paymentMethod != restrictedPayMethod) {
                Toaster.show(
                    if (restrictedPayMethod == 1) "该商品仅支持微信支付"
                    else "该商品仅支持支付宝支付"
                )
            }
            applyPayMethod(restrictedPayMethod)
        }
        return true
    }

    /**
     * Besides the field and checkmarks, every package row gets the method and is written back so
     * the grid rebinds.
     */
    private fun applyPayMethod(method: Int) {
        paymentMethod = method
        choosePayType(paymentMethod)
        val list = mVipListAdapter.items.toList()
        for (i in list.indices) {
            val bean = list[i]
            bean.paymentMethod = paymentMethod
            mVipListAdapter[i] = bean
        }
    }

    /**
     * Used for manual taps. Unlike syncPayMethodBySelection, it always toasts and refuses instead
     * of forcing the restricted method.
     */
    private fun canSwitchPayMethod(targetMethod: Int): Boolean {
        val restrictedPayMethod = getRestrictedPayMethod()
        if (restrictedPayMethod == -1) {
            Toaster.show("所选商品支付方式冲突，请重新选择")
            return false
        }
        if (restrictedPayMethod != 0 && restrictedPayMethod != targetMethod) {
            Toaster.show(
                if (restrictedPayMethod == 1) "该商品仅支持微信支付"
                else "该商品仅支持支付宝支付"
            )
            return false
        }
        return true
    }

    /**
     * On code 9000 it shows a loading dialog and gives countDownCoroutines a count of 3 and a
     * lambda that hides the dialog, posts PaySuccessEvent and reloads user info. That lambda runs
     * on Dispatchers.Main.immediate, so the view calls stay on the main thread. Any other code
     * shows a failure toast.
     */
    private val openAuthCallback = OpenAuthTask.Callback { code, _, result ->
        if (code == 9000) {
            showDialog()
            timerJob = countDownCoroutines(3, {}, {
                hideDialog()
                PaySuccessEvent().post()
                mViewModel.getUserInfo()
            }, CoroutineScope(Dispatchers.Main.immediate))
            timerJob?.start()
        } else {
            Toaster.show("签约失败")
        }
    }

    /**
     * Holds the countdown job created for a successful sign-up.
     */
    private var timerJob: Job? = null

    /**
     * Returns the value of the first pair whose key is exactly auth_code. "a=1&auth_code=XYZ"
     * gives "XYZ". "auth_code=" loses its empty trailing part and has size 1, so it is skipped.
     * "auth_code=a=b" splits into three parts and is skipped, so either input ends in null.
     */
    private fun getAuthCode(params: String): String? {
        val queryParams = params.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()
        for (queryParam in queryParams) {
            val keyValue = queryParam.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (keyValue.size == 2 && "auth_code" == keyValue[0]) {
                return keyValue[1]
            }
        }
        return null
    }

    // 处理支付宝支付结果
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // The map from payV2 is wrapped, and only resultStatus picks the branch; a
                    // status not listed below does nothing.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    when (resultStatus) {
                        "6001" -> {
                            // 取消、中途退出支付
                            Toaster.show("取消支付")
                            if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow && SPUtils.adId != 0) { //平台广告弹窗
                                showAdDialog()
                            }
                        }
                        "6002" -> {
                            // 网络连接出错
                            Toaster.show("网络连接出错")
                        }
                        "9000" -> {
                            // Success clears both picks and every row flag so the next purchase
                            // starts from nothing, then posts PaySuccessEvent and reloads user
                            // data.
                            mBean = null
                            mSeniorBean = null
                            mVipSeniorAdapter.resetData()
                            val list = mVipListAdapter.items.toList()
                            for (i in list.indices) {
                                val bean = list[i]
                                bean.selector = 0
                                mVipListAdapter[i] = bean
                            }

                            PaySuccessEvent().post()
                            mViewModel.getUserData()
                            showFloatWindowDialog() //引导开启悬浮弹窗
                        }
                        "5000" -> {
                            Toaster.show("重复请求")
                        }
                        "4000" -> {
                            Toaster.show("支付失败")
                            if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow && SPUtils.adId != 0) { //平台广告弹窗
                                showAdDialog()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {

            // Each tab button selects its page and swaps bold and dimmed styling with the other.
            R.id.btn_vip_explain -> {
                binding.viewPager.setCurrentItem(0, false)
                binding.btnVipExplain.setTextColor(getColorExt(R.color.white))
                binding.btnComment.setTextColor(getColorExt(R.color.white50))
                binding.btnVipExplain.setTextAppearance(R.style.BoldTextStyle)
                binding.btnComment.setTextAppearance(R.style.NormalTextStyle)

            }
            R.id.btn_comment -> {
                binding.viewPager.setCurrentItem(1, false)
                binding.btnVipExplain.setTextColor(getColorExt(R.color.white50))
                binding.btnComment.setTextColor(getColorExt(R.color.white))
                binding.btnComment.setTextAppearance(R.style.BoldTextStyle)
                binding.btnVipExplain.setTextAppearance(R.style.NormalTextStyle)
            }
            // The order of checks is login, then a selected item, then the method sync (which
            // stops on a conflict), then a final mismatch check. Only after all of them is the
            // order request sent.
            R.id.btn_buy -> {
                if (!isLogin()) {
                    toLogin()
                    return
                }
                val params: MutableMap<String, String> = mutableMapOf()
                if (mBean == null && mSeniorBean == null) {
                    Toaster.show("请选择商品")
                    return
                }
                if (!syncPayMethodBySelection(true)) {
                    return
                }
                val restrictedPayMethod = getRestrictedPayMethod()
                if (restrictedPayMethod != 0 && restrictedPayMethod != paymentMethod) {
                    Toaster.show(
                        if (restrictedPayMethod == 1) "该商品仅支持微信支付"
                        else "该商品仅支持支付宝支付"
                    )
                    applyPayMethod(restrictedPayMethod)
                    return
                }
                // With package id 12 and senior id 40 the request carries "12,40"; a single pick
                // sends only its own id.
                if (mBean != null && mSeniorBean != null) {//两个商品都选
                    params["product_id"] = "${mBean!!.id},${mSeniorBean!!.id}"
                } else if (mBean != null) {
                    params["product_id"] = mBean!!.id.toString()
                } else if (mSeniorBean != null) {
                    params["product_id"] = mSeniorBean!!.id.toString()
                }
                // pay_type follows paymentMethod: "1" for WeChat and "2" for Alipay.
                if (paymentMethod == 1) {
                    params["pay_type"] = "1"
                    mViewModel.wechatPay(params, SPUtils.token)
                } else {
                    params["pay_type"] = "2"
                    mViewModel.alipay(params, SPUtils.token, "1")
                }
            }
            R.id.tv_wechat, R.id.check_wechat -> {
                // A manual switch is refused when the picks allow only the other method or
                // conflict.
                if (!canSwitchPayMethod(1)) {
                    return
                }
                applyPayMethod(1)
            }
            R.id.tv_alipay, R.id.check_alipay -> {
                if (!canSwitchPayMethod(2)) {
                    return
                }
                applyPayMethod(2)
            }
            R.id.tv_more_question -> {
                // Collapsing resubmits at most the first three questions and expanding resubmits
                // all of them, with the arrow and label turned to match.
                if (isExplain) {
                    isExplain = false
                    mVipQuestAdapter.submitList(if (questionBeans.size >= 3) questionBeans.subList(0, 3) else questionBeans)
                    AnimUtils.rotateArrow(binding.psIvArrow, false)
                    binding.tvMoreQuestion.text = "更多问大家"
                } else {
                    isExplain = true
                    mVipQuestAdapter.submitList(questionBeans)
                    AnimUtils.rotateArrow(binding.psIvArrow, true)
                    binding.tvMoreQuestion.text = "收起问大家"
                }
            }
            R.id.btn_to_vip_equity -> { //会员权益
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("title", "会员服务说明")
                intent.putExtra("url", Url.baseUrl + "api/policy/view?type=5&App-Name=voice")
                startActivity(intent)
            }

            R.id.view_not_login -> {
                if (!isLogin()) {
                    toLogin()
                }
            }

            R.id.btn_gift -> {
                // Same four conditions as on back press; otherwise the offer dialog opens even
                // when popupCoupon is off.
                if (!isVip() && SPUtils.adMemberShow && SPUtils.channelAdShow && SPUtils.adId != 0) { //平台广告弹窗
                    showAdDialog()
                } else {
                    showTimeLimitedVipDialog()
                }
            }
        }
    }

    /**
     * 2 marks Alipay; every other value marks WeChat.
     */
    private fun choosePayType(paymentType: Int) {
        if (paymentType == 2) {
            binding.checkAlipay.setImageResource(R.mipmap.check_vip_selector)
            binding.checkWechat.setImageResource(R.mipmap.check_vip_normal)
        } else {
            binding.checkAlipay.setImageResource(R.mipmap.check_vip_normal)
            binding.checkWechat.setImageResource(R.mipmap.check_vip_selector)
        }
    }

    /**
     * Pages come straight from fragmentList, so createFragment returns the stored instance rather
     * than building one.
     */
    inner class MainAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            fragmentList.add(fragment)
            // Only the new last position is announced.
            notifyItemInserted(fragmentList.size - 1)
        }

        fun removeFragment() {
            if (fragmentList.isNotEmpty()) {

                fragmentList.removeAt(fragmentList.size - 1)
                // After removeAt, the size equals the removed index: with 2 pages, index 1 is
                // removed, the size becomes 1 and position 1 is notified.
                notifyItemRemoved(fragmentList.size)
            }
        }
    }

    override fun isStatusBarDarkFont(): Boolean {
        // Returning false keeps the status bar font from being dark.
        return false
    }

    /**
     * With no previous login, the chooser opens; WeChat, QQ and phone go to the last-login screen;
     * any other stored type does nothing.
     */
    private fun toLogin() {
        val lastLoginType = SPUtils.lastLoginType
        if (lastLoginType == RecognizeLastLoginType.Null.type) { // 没有登录
            startActivity(LoginChooseActivity::class.java)
        } else if (lastLoginType == RecognizeLastLoginType.WECHAT.type ||
            lastLoginType == RecognizeLastLoginType.QQ.type ||
            lastLoginType == RecognizeLastLoginType.PHONE.type
        ) {
            startActivity(LastLoginActivity::class.java)
        }
    }

    /**
     * The guide shows only when overlay permission is missing and the stored floatWindow flag is
     * false. Choosing it opens a help page and does not request the permission.
     */
    private fun showFloatWindowDialog() {
        if (!XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)) {
            if (!SPUtils.floatWindow) {
                VipFloatDialog.Builder(this)
                    .setListener(object : VipFloatDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog) {
                            val intent = Intent(this@VipActivity, WebActivity::class.java)
                            intent.putExtra("title", "使用帮助")
                            intent.putExtra(
                                "url",
                                Url.web_url + "wukong-float"
                            )
                            startActivity(intent)
                        }
                    }).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message from handler.
        handler.removeCallbacksAndMessages(null)
        val umShareAPI = UMShareAPI.get(this)
        // Frees the share SDK's resources held for this activity.
        umShareAPI.release()
    }
}
