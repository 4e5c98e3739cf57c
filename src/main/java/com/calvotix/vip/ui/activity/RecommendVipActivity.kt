/*
 * Runs a VIP purchase screen that plays a looping background video, shows a fixed feature grid and
 * a product grid loaded by getCoupon, and lets the user pay with WeChat (1) or Alipay (2). The
 * selected product is kept in bean, and its payMethod (0 for no restriction, otherwise 1 or 2) can
 * force paymentMethod through syncPayMethodBySelection and applyPayMethod. The buy path sends the
 * order to the view model, and the answers come back through the observers set up in
 * createObserver. Alipay results return through mHandler, while WeChat success arrives on a
 * LiveDataBus key. A confirmed purchase sets isOpenVip, refreshes user data and then moves to
 * MainActivity. Back presses and failed or cancelled payments may instead open a reward-video ad
 * or a time-limited offer dialog, depending on flags in SPUtils.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.alipay.sdk.app.PayTask
import com.hjq.toast.Toaster
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.calvotix.vip.MainActivity
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.IndexDialogCouponBean
import com.calvotix.vip.app.bean.PayResult
import com.calvotix.vip.app.bean.TimeLimitedBean
import com.calvotix.vip.app.dialog.TimeLimitedVipDialog
import com.calvotix.vip.app.listener.RewardAdListener
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityRecommendVipBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.adapter.RecommendVipAdapter
import com.calvotix.vip.ui.adapter.RecommendVipBottomAdapter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.calvotix.vip.ext.decoration.DividerOrientation
import java.io.File

class RecommendVipActivity : AppActivity<ActivityRecommendVipBinding, BaseViewModel>() {
    private val mRecommendVipAdapter: RecommendVipAdapter by lazy {
        RecommendVipAdapter()
    }
    private val mRecommendVipBottomAdapter: RecommendVipBottomAdapter by lazy {
        RecommendVipBottomAdapter()
    }

    /**
     * Fixed labels for the four-column feature grid, submitted once in initView; they do not come
     * from the server.
     */
    private val strings = mutableListOf("超百种音效", "语音变声", "文字变声", "音频变声", "海量语音包", "悬浮窗", "去除广告")
    /**
     * Starts as 2 (Alipay) and changes only through applyPayMethod; the pay_type sent with an
     * order is always derived from this value.
     */
    private var paymentMethod = 2
    /**
     * Becomes true only when a payment success arrives, so the userInfoDataResult observer stores
     * fresh user data at any time but leaves the screen only after a purchase.
     */
    private var isOpenVip = false
    /**
     * The currently selected product, or null when nothing is selected; getRestrictedPayMethod
     * reads its payMethod.
     */
    private var bean: IndexDialogCouponBean.ListBean? = null

    /**
     * Filled from couponResult together with the list below.
     */
    private var indexDialogCouponBean: IndexDialogCouponBean? = null
    /**
     * Held so that repeated back presses reuse one dialog; the dismiss listener clears it, so the
     * next call builds a new one.
     */
    private var mTimeLimitedVipDialog: TimeLimitedVipDialog.Builder? = null
    private var mIndexDialogCouponBeans: List<IndexDialogCouponBean.ListBean>? = null

    override fun initView() {
        initVideoView()
        setOnClickListener(
            binding.tvVipDesc,
            binding.checkWechat,
            binding.checkAlipay,
            binding.tvVipDesc,
            binding.tvWechat,
            binding.tvAlipay,
            binding.btnBuy
        )
        binding.recycler.grid(4).divider {
            color = getColorExt(R.color.transparent)
            orientation = DividerOrientation.GRID
            endVisible = true
        }.adapter = mRecommendVipAdapter
        // Three-column product grid, filled only when couponResult arrives.
        binding.recyclerview.grid(3).divider {
            color = getColorExt(R.color.transparent)
            orientation = DividerOrientation.GRID
            includeVisible = true
            setDivider(10, true)
        }.adapter = mRecommendVipBottomAdapter


        mRecommendVipAdapter.submitList(strings)
        // Until couponResult answers, the product grid is empty, so bean stays null and the buy
        // button only shows the select-a-product toast.
        mViewModel.getCoupon()
    }

    override fun initData() {
        // 强制登录：根据上次登录方式跳转到对应登录页
        if (SPUtils.forceLoginShow && !isLogin()) {
            // Any lastLoginType other than the four listed values matches no branch, and the
            // screen stays open without redirecting.
            when (SPUtils.lastLoginType) {
                RecognizeLastLoginType.Null.type -> startActivity(LoginChooseActivity::class.java)
                RecognizeLastLoginType.WECHAT.type,
                RecognizeLastLoginType.QQ.type,
                RecognizeLastLoginType.PHONE.type -> startActivity(LastLoginActivity::class.java)
            }
        }
    }


    /**
     * Example: a logged-in non-VIP user with videoAdShow and channelAdShow true and adId 7 gets
     * the reward-video screen and stays here. With any of those flags off, popupCoupon decides
     * between the offer dialog and MainActivity. Only the MainActivity branches call super, which
     * closes this screen.
     */
    override fun onBackPressed() {
        if (isLogin()) {
            if (isVip()) {
                startActivity(MainActivity::class.java)
                super.onBackPressed()
            } else {
                if (!isVip() && SPUtils.videoAdShow && SPUtils.channelAdShow && SPUtils.adId != 0) {
                    showAdDialog()
                } else {
                    if (SPUtils.popupCoupon) {
                        showTimeLimitedVipDialog()
                    } else {
                        startActivity(MainActivity::class.java)
                        super.onBackPressed()
                    }
                }
            }
        } else {
            if (SPUtils.popupCoupon) {
                showTimeLimitedVipDialog()
            } else {
                startActivity(MainActivity::class.java)
                super.onBackPressed()
            }
        }
    }

    private fun showTimeLimitedVipDialog() {
        if (mTimeLimitedVipDialog == null) {
            mTimeLimitedVipDialog = TimeLimitedVipDialog.Builder(this)
        }
        if (mTimeLimitedVipDialog != null) {
            mTimeLimitedVipDialog?.setListener(object : TimeLimitedVipDialog.OnListener {

                // Orders the chosen time-limited product through Alipay with the third argument
                // "1", where the buy button passes "2". The reply goes through the same
                // alipayCreateOrderResult observer.
                override fun onSelected(dialog: BaseDialog?, mTimeLimitedBean: TimeLimitedBean?) {
                    mTimeLimitedBean?.let {
                        mViewModel.alipay(mutableMapOf<String, String>().apply {
                            put("product_id", it.productId.toString())
                            put("pay_type", 2.toString())
                        }, SPUtils.token, "1")
                    }
                }

                override fun onCancel(dialog: BaseDialog?) {
                    if (isLogin()) {
                        // vipToHomeNum counts cancels across launches because it is stored in
                        // SPUtils. At 0, a cancel raises it to 1 and may show the ad; from then on
                        // a cancel goes straight to MainActivity.
                        if (SPUtils.vipToHomeNum >= 1) {
                            startActivity(MainActivity::class.java)
                            finish()
                        } else {
                            SPUtils.vipToHomeNum++
                            if (!isVip() && SPUtils.videoAdShow && SPUtils.channelAdShow && SPUtils.adId != 0) {
                                showAdDialog()
                            } else {
                                startActivity(MainActivity::class.java)
                                finish()
                            }
                        }
                    } else {
                        startActivity(MainActivity::class.java)
                        finish()
                    }
                }
            })
            // Clearing the reference on dismiss means the next back press rebuilds and reattaches
            // listeners.
            mTimeLimitedVipDialog?.addOnDismissListener {
                mTimeLimitedVipDialog = null
            }
            // Guards against showing the same dialog twice.
            if (mTimeLimitedVipDialog?.isShowing != true) {
                mTimeLimitedVipDialog?.show()
            }
        }
    }


    private fun showAdDialog() {
        // The listener is a static field on RewardVideoActivity, so it is set right after launch;
        // startActivity returns before the new activity is created.
        val intent = Intent(this, RewardVideoActivity::class.java)
        intent.putExtra("title", SPUtils.adMemberTitle)
        intent.putExtra("adId", "YOUR_AD_ID")
        startActivity(intent)
        RewardVideoActivity.mRewardAdListener = object : RewardAdListener {

            override fun onAdRequest() {
                // The request and the completion are recorded through addAdRecord with different
                // arguments.
                mViewModel.addAdRecord(3, 3)
            }

            override fun onAdShow() {

            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
                // On completion the ad activity is closed through AppManager, then the view is
                // recorded and vipLookAd is requested.
                AppManager.getInstance().finishActivity(RewardVideoActivity::class.java)
                mViewModel.addAdRecord(3)
                mViewModel.vipLookAd()
            }

            override fun onRewardVideoAdLoad() {
            }

            // Cancelling the ad leaves this screen for MainActivity.
            override fun onCancel() {
                startActivity(MainActivity::class.java)
                finish()
            }
        }
    }

    private fun initVideoView() {
        // The video is read from a local file under BACKGROUND_DIR. It loops and starts at once,
        // pauses and resumes with the activity lifecycle, and is released in onDestroy.
        val path = TUIKitConstants.BACKGROUND_DIR + File.separator + "recommend_vip_video.mp4"
        GSYVideoType.setShowType(4)
        binding.detailPlayer.setUp(path, true, "")
        binding.detailPlayer.isLooping = true
        binding.detailPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.detailPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.detailPlayer.onVideoResume(true)
    }

    /**
     * Tags the messages that carry PayTask results, so handleMessage ignores anything else.
     */
    private val SDK_PAY_FLAG: Int = 1
    /**
     * Built during construction on the main thread, so myLooper is the main looper. PayTask
     * results posted from the worker thread are therefore handled on the UI thread, where Toaster
     * and navigation run; `!!` throws if the thread has no looper.
     */
    private val mHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by payV2, and PayResult wraps it to expose
                // resultStatus.
                val map = msg.obj as Map<String?, String?>
                val payResult = PayResult(map)
                val resultStatus: String = payResult.resultStatus
                when (resultStatus) {
                    //resultStatus 为9000代表支付成功
                    "9000" -> {
                        Toaster.show("已成功开通会员")
                        isOpenVip = true
                        mViewModel.getUserData()
                    }
                    "4000" -> {
                        // Statuses 4000 and 6001 both offer the reward ad when the same ad
                        // conditions as onBackPressed hold; 5000 and 6002 only show a toast, and
                        // any other status is ignored.
                        Toaster.show("支付失败")
                        if (
                            !isVip() && SPUtils.videoAdShow && SPUtils.channelAdShow
                            && SPUtils.adId != 0
                        ) {
                            showAdDialog()
                        }
                    }
                    "5000" -> {
                        Toaster.show("重复请求")
                    }
                    "6001" -> {
                        Toaster.show("取消支付")
                        if (!isVip() && SPUtils.videoAdShow && SPUtils.channelAdShow && SPUtils.adId != 0) {
                            showAdDialog()
                        }
                    }
                    "6002" -> {
                        Toaster.show("网络连接出错")
                    }
                    else -> {}
                }
            }
        }
    }


    override fun createObserver() {

        // Fills the product grid; every item starts with whatever selector and paymentMethod the
        // server sent.
        mViewModel.couponResult.observe(this) {
            indexDialogCouponBean = it
            mIndexDialogCouponBeans = it.list
            mRecommendVipBottomAdapter.submitList(it.list)
        }

        mViewModel.alipayCreateOrderResult.observe(this) { result ->
            val alipayRunnable = Runnable {
                val alipay = PayTask(this@RecommendVipActivity)
                val result = alipay.payV2(result.result, true)
                val msg = Message()
                msg.what = SDK_PAY_FLAG
                msg.obj = result
                mHandler.sendMessage(msg)
            }
            val payThread = Thread(alipayRunnable)
            payThread.start()
        }
        // WeChat success comes through this bus key and takes the same path as Alipay status 9000.
        LiveDataBus.get().with("微信支付成功", String::class.java).observe(this) {
            isOpenVip = true
            mViewModel.getUserData()
        }
        mViewModel.userInfoDataResult.observe(this) {
            // User data is always stored, but navigation happens only after a purchase set
            // isOpenVip.
            SPUtils.setData(it)
            if (isOpenVip) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        mViewModel.wechatCreateOrderResult.observe(this) {
            // A non-empty payUrl is opened as a VIEW intent limited to the WeChat package.
            // Otherwise a PayReq is built from the order fields and sent through the WeChat SDK.
            if (!TextUtils.isEmpty(it.result.payUrl)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(it.result.payUrl))
                intent.setPackage("com.tencent.mm")
                startActivity(intent)
            } else {
                val req = PayReq()
                req.appId = it.result.appid
                req.partnerId = it.result.partnerid
                req.prepayId = it.result.prepayid
                req.packageValue = it.result.packageX
                req.nonceStr = it.result.noncestr
                req.timeStamp = it.result.timestamp.toString()
                req.sign = it.result.sign
                val wxapi = WXAPIFactory.createWXAPI(this, null)
                wxapi.registerApp("YOUR_WECHAT_APP_ID")
                wxapi.sendReq(req)
            }
        }
        // Places the order for the selected product with the token from this result instead of
        // SPUtils.token; nothing happens when bean is null.
        mViewModel.deviceCodeLoginResult.observe(this) {
            val hashMap = mutableMapOf<String, String>()
            bean?.let { data ->
                syncPayMethodBySelection(false)
                hashMap["product_id"] = data.id.toString()
                if (paymentMethod == 1) {
                    hashMap["pay_type"] = 1.toString()
                    mViewModel.wechatPay(hashMap, it.token)
                } else {
                    hashMap["pay_type"] = 2.toString()
                    mViewModel.alipay(hashMap, it.token, "2")
                }
            }
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.tv_vip_desc -> {
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("title", "会员服务说明")
                intent.putExtra("url", Url.baseUrl + "api/policy/view?type=5&App-Name=voice")
                startActivity(intent)
            }
            // If the selected product is locked to the other method, canSwitchPayMethod shows a
            // toast and the tap changes nothing.
            R.id.tv_wechat, R.id.check_wechat -> {
                if (!canSwitchPayMethod(1)) return
                applyPayMethod(1)
            }
            R.id.tv_alipay, R.id.check_alipay -> {
                if (!canSwitchPayMethod(2)) return
                applyPayMethod(2)
            }
            // Checks run in order: login, then selection, then restriction sync, then the
            // restriction match, and only after that is an order created.
            R.id.btn_buy -> {
                if (!isLogin()) {
                    startActivity(LoginChooseActivity::class.java)
                    return
                }
                if (bean == null) {
                    Toaster.show("请选择商品")
                    return
                }
                if (!syncPayMethodBySelection(true)) return
                val restrictedPayMethod = getRestrictedPayMethod()
                if (restrictedPayMethod != 0 && restrictedPayMethod != paymentMethod) {
                    Toaster.show(if (restrictedPayMethod == 1) "该商品仅支持微信支付" else "该商品仅支持支付宝支付")
                    applyPayMethod(restrictedPayMethod)
                    return
                }
                // pay_type mirrors paymentMethod: 1 goes to wechatPay, anything else goes to
                // alipay.
                val hashMap = mutableMapOf<String, String>()
                bean?.let {
                    hashMap["product_id"] = it.id.toString()
                    if (paymentMethod == 1) {
                        hashMap["pay_type"] = 1.toString()
                        mViewModel.wechatPay(hashMap, SPUtils.token)
                    } else {
                        hashMap["pay_type"] = 2.toString()
                        mViewModel.alipay(hashMap, SPUtils.token, "2")
                    }
                }
            }
        }
    }

    override fun initItemClick() {
        super.initItemClick()
        // Tapping the selected item deselects it and clears bean. Tapping another item clears
        // every selector, marks this one and stores it in bean. When channelPayStatus is on, a
        // method is chosen and the purchase starts at once. Example: payMethod 0 with
        // priorityPayMethod 1 picks WeChat, then performClick runs the buy path.
        mRecommendVipBottomAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mRecommendVipBottomAdapter.getItem(position) ?: return@setOnItemClickListener
            if (item.selector == 1) {
                item.selector = 0
                bean = null
                // Setting the item back by index makes the adapter redraw that row.
                mRecommendVipBottomAdapter[position] = item
                syncPayMethodBySelection(false)
            } else {
                for (i in 0 until mRecommendVipBottomAdapter.items.size) {
                    val data = mRecommendVipBottomAdapter.items[i]
                    data.selector = 0
                    mRecommendVipBottomAdapter[i] = data
                }
                item.selector = 1
                mRecommendVipBottomAdapter[position] = item
                bean = item
                syncPayMethodBySelection(true)
                // The product's restriction wins; with no restriction, priorityPayMethod 1 means
                // WeChat and any other value falls back to Alipay.
                if (SPUtils.channelPayStatus) {//渠道开启支付
                    val restrictedPayMethod = getRestrictedPayMethod()
                    val targetPayMethod = when (restrictedPayMethod) {
                        1, 2 -> restrictedPayMethod
                        else -> if (item.priorityPayMethod == 1) 1 else 2
                    }
                    applyPayMethod(targetPayMethod)
                    binding.btnBuy.performClick()
                }
            }
        }
    }

    private fun getRestrictedPayMethod(): Int {
        // Returns 0 both when no product is selected and when the product has no restriction.
        return bean?.payMethod ?: 0
    }

    /**
     * Returns true on every path. A payMethod of 1 or 2 is forced onto paymentMethod, and the
     * toast appears only if showToast is set and the method actually changed. Any other payMethod
     * leaves the current method alone.
     */
    private fun syncPayMethodBySelection(showToast: Boolean): Boolean {
        val restrictedPayMethod = getRestrictedPayMethod()
        if (restrictedPayMethod == 1 || restrictedPayMethod == 2) {
            if (showToast && paymentMethod != restrictedPayMethod) {
                Toaster.show(if (restrictedPayMethod == 1) "该商品仅支持微信支付" else "该商品仅支持支付宝支付")
            }
            applyPayMethod(restrictedPayMethod)
        }
        return true
    }

    /**
     * Updates the field and the check icons, then writes the method into every product item so
     * each row redraws with the new method.
     */
    private fun applyPayMethod(method: Int) {
        paymentMethod = method
        choosePayType(paymentType = method)
        for (i in 0 until mRecommendVipBottomAdapter.items.size) {
            val item = mRecommendVipBottomAdapter.items[i]
            item.paymentMethod = method
            mRecommendVipBottomAdapter[i] = item
        }
    }

    /**
     * Example: the selected product has payMethod 1 and the target is 2, so the WeChat-only toast
     * shows and false is returned. A payMethod of 0 allows either target.
     */
    private fun canSwitchPayMethod(targetMethod: Int): Boolean {
        val restrictedPayMethod = getRestrictedPayMethod()
        if (restrictedPayMethod == 0 || restrictedPayMethod == targetMethod) {
            return true
        }
        Toaster.show(if (restrictedPayMethod == 1) "该商品仅支持微信支付" else "该商品仅支持支付宝支付")
        return false
    }

    //1微信 2支付宝
    private fun choosePayType(paymentType : Int) {
        // Any value other than 2 is drawn as WeChat.
        if (paymentType == 2) {
            binding.checkAlipay.setImageResource(R.mipmap.check_recommend_vip_selector)
            binding.checkWechat.setImageResource(R.mipmap.check_vip_normal)
        } else {
            binding.checkAlipay.setImageResource(R.mipmap.check_vip_normal)
            binding.checkWechat.setImageResource(R.mipmap.check_recommend_vip_selector)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player after the activity is destroyed, so the looping video does not
        // keep running.
        GSYVideoManager.releaseAllVideos()
    }
}
