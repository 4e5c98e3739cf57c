/*
 * Home screen that lists voice-package categories in a vertical list kept in step with a tab
 * strip, shows a scrolling barrage of sample clips, and offers entry buttons whose target depends
 * on login and VIP state. initView asks the view model for home titles, and the createObserver
 * observers push each result into the list adapter, the tab titles and, once only, the barrage.
 * Package clicks go straight to the detail screen for VIPs; otherwise they pass through a server
 * free-use check or handleNotMember's reward-ad path. isRecyclerScroll decides whether the list
 * drives the tabs, and scrollToPosition with canScroll carries the second step of a two-step
 * scroll.
 */
package com.calvotix.vip.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.bar.TitleBar
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.HomeListResponse
import com.calvotix.vip.app.danMu.adapter.AdapterListener
import com.calvotix.vip.app.danMu.adapter.BarrageAdapter
import com.calvotix.vip.app.danMu.ui.BarrageView
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.indicator.HomeSimplePagerTitleView
import com.calvotix.vip.app.listener.RewardAdListener
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.window.FloatWindowLayout
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.base.TitleBarFragment
import com.calvotix.vip.databinding.FragmentMainChangeVoiceBinding
import com.calvotix.vip.event.LoginEvent
import com.calvotix.vip.event.PaySuccessEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getRandomElement
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.activity.HomeVoicePackageDetailActivity
import com.calvotix.vip.ui.activity.MyVoiceActivity
import com.calvotix.vip.ui.activity.OpenTextVoiceActivity
import com.calvotix.vip.ui.activity.OpenVoiceVoiceActivity
import com.calvotix.vip.ui.activity.RecordVoiceActivity
import com.calvotix.vip.ui.activity.RecordVoiceGiftActivity
import com.calvotix.vip.ui.activity.RewardVideoActivity
import com.calvotix.vip.ui.activity.TextVoiceActivity
import com.calvotix.vip.ui.activity.UsingHelpActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.activity.VoiceFileActivity
import com.calvotix.vip.ui.adapter.HomeChildAdapter
import com.calvotix.vip.ui.viewmodel.HomeViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述: 首页
 */
class HomeFragment: TitleBarFragment<FragmentMainChangeVoiceBinding, HomeViewModel>() {

    // 是否处于滚动中
    private var isRecyclerScroll = false

    /**
     * Target index saved by moveToPosition when it lies below the visible range;
     * onScrollStateChanged reads it for the follow-up alignment.
     */
    private var scrollToPosition = 0

    /**
     * True only while a follow-up alignment is pending; it is cleared before that call so the
     * alignment runs once.
     */
    private var canScroll = false

    /**
     * Last first-visible position sent to the indicator, so onPageSelected fires only when that
     * position changes.
     */
    private var lastPos = 0

    private lateinit var mLinearLayoutManager: LinearLayoutManager

    /**
     * Tab titles, one per voiceType entry and in the same order as the list adapter, so a tab
     * index equals an adapter position.
     */
    private val mDataList = ArrayList<String>()

    /**
     * Once this holds items, later title reloads no longer add to the barrage.
     */
    private val mDanMuList = ArrayList<HomeListResponse.ScrollVoiceListBean>()

    private val mHomeChildAdapter by lazy { HomeChildAdapter() }

    /**
     * Set through also() in initView and null before that, which is why the observer calls addList
     * with ?.
     */
    private var mAdapter: BarrageAdapter<HomeListResponse.ScrollVoiceListBean>? = null

    /**
     * isMember, id_2 and title hold the tapped package while getFreeUser is in flight, so the
     * freeUseResult observer can open the same package.
     */
    private var isMember: Int = 0

    private var id_2: Int = 0

    private var voiceTypeId = 0

    private var title = ""

    /**
     * Set when the reward video completes and reset on each ad request; onAdClose opens the
     * package only while it is true.
     */
    private var mIsAdSuccess = false

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Fetches user info only when logged in, then wires up the list, the tab strip and the two-way
     * scroll sync.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (isLogin()){
            mViewModel.getUserInfo()
        }
        // With no outline provider the app bar casts no outline shadow; the coordinator keeps a
        // rectangular outline from its bounds.
        binding.appBarLayout.outlineProvider = null
        binding.coordinator.outlineProvider = ViewOutlineProvider.BOUNDS
        
        // All of these views are routed to the single onClick below.
        setOnClickListener(binding.btnToFile, binding.btnToMyVoice, binding.btnToText,
            binding.btnToVoice, binding.checkFloat, binding.btnToHelp, binding.btnGift, binding.ivClose)
        
        binding.recyclerview.apply {
            mLinearLayoutManager = LinearLayoutManager(requireActivity())
            layoutManager = mLinearLayoutManager
            // Transparent spacing between items, with none before the first item or after the
            // last.
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(15,true)
                setStartVisible(false)
                setEndVisible(false)
                orientation = DividerOrientation.VERTICAL
            }

            adapter = mHomeChildAdapter
        }
        
        //创建CommonNavigator
        val commonNavigator = CommonNavigator(AppContext.getContext())
        // The count follows mDataList, so tabs appear only after the titles observer fills it and
        // calls notifyDataSetChanged.
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }
            
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = HomeSimplePagerTitleView(context)
                simplePagerTitleView.text = mDataList[index]
                // Clearing isRecyclerScroll stops the coming programmatic scroll from driving the
                // indicator back through every item it passes.
                simplePagerTitleView.setOnClickListener {
                    binding.magicIndicator.onPageSelected(index)
                    isRecyclerScroll = false
                    moveToPosition(mLinearLayoutManager, binding.recyclerview, index)
                }

                return simplePagerTitleView
            }

            // No indicator is drawn, so selection shows only through the title views.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }
        //绑定
        binding.magicIndicator.navigator = commonNavigator

        //触摸滚动
        binding.recyclerview.setOnTouchListener{ _, event ->
            when(event.action){
                (MotionEvent.ACTION_DOWN) -> {
                    // 手指按下后由列表滚动联动指示器
                    isRecyclerScroll = true
                }
            }

            // Returning false leaves the touch to the RecyclerView; the listener only marks that
            // the next scrolls come from the user.
            return@setOnTouchListener false
        }

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // 此方法在滚动时多次调用
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: while the user drags, the first visible item changes from 2 to 3,
                // onPageSelected(3) fires once, and later callbacks that still see 3 do nothing.
                if (isRecyclerScroll) {
                    // 获取屏幕中第一个可见item的position
                    val position = mLinearLayoutManager.findFirstVisibleItemPosition()
                    if (lastPos != position) {
                        binding.magicIndicator.onPageSelected(position)
                    }
                    lastPos = position
                }
            }

            // 滚动状态变化时调用
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Second step of a far scroll: with items 0 to 4 visible and target 8, the first
                // pass brings 8 on screen; this call then lands in the middle branch of
                // moveToPosition and lifts 8 to the top.
                if (canScroll) {
                    canScroll = false
                    moveToPosition(mLinearLayoutManager, recyclerView, scrollToPosition)
                }
            }
        })


        // Adapter callback carrying title, membership flag and id.
        mHomeChildAdapter.setOnItemClickListener(object : HomeChildAdapter.OnItemClickListener {
            override fun onItemClick( title: String,  isMember: Int,  id: Int) {
                if (isVip()) {
                    val intent = Intent()
                    intent.putExtra("id", id)
                    intent.putExtra("title", title)
                    intent.putExtra("vip", isMember)
                    intent.setClass(requireActivity(), HomeVoicePackageDetailActivity::class.java)
                    startActivity(intent)
                } else {
                    // When goodReviewShow is on, the package is stored and the server decides via
                    // getFreeUser; the answer is handled in the freeUseResult observer.
                    if (SPUtils.goodReviewShow){
                        this@HomeFragment.title = title
                        this@HomeFragment.isMember = isMember
                        this@HomeFragment.id_2 = id

                        mViewModel.getFreeUser()

                    }else{
                        // Non-VIP path without the free-use check.
                        handleNotMember(id,title,isMember)
                    }

                }
            }
        })

        // Debounced row click; the same VIP gate applies but without the free-use check, and the
        // !! on id and isMember throw if the item lacks them.
        mHomeChildAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mHomeChildAdapter.getItem(position)
            if (item != null) {
                if (isVip()){
                    val intent = Intent()
                    intent.putExtra("id", item.id!!)
                    intent.putExtra("title", item.title)
                    intent.putExtra("vip", item.isMember!!)
                    intent.setClass(requireActivity(), HomeVoicePackageDetailActivity::class.java)
                    startActivity(intent)
                }else{
                    handleNotMember(item.id!!, item.title,item.isMember!!)
                }
            }
        }

        // Pull-to-refresh reloads the titles; the titles observer ends the refresh animation.
        binding.smartRefreshLayout.setOnRefreshListener{
            mViewModel.getHomeTitles()
        }

    }

    /**
     * 处理不是会员的情况
     */
    private fun handleNotMember(id: Int, title: String, isMember: Int){
        // Any one of these four conditions sends the user to the VIP page; only a logged-in user
        // with both ad switches on and a nonzero adId gets the reward-video route.
        if (!isLogin() || !SPUtils.adVoiceShow || !SPUtils.channelAdShow || SPUtils.adId==0){
            Toaster.show("您还不是会员，暂时无法使用该功能")

            startActivity(VipActivity::class.java)
        }else{
            val intent = Intent(requireActivity(), RewardVideoActivity::class.java)
            intent.putExtra("title", SPUtils.adVoiceTitle)
            intent.putExtra("adId", "YOUR_REWARD_AD_SLOT_ID")
            intent.putExtra("showDesc", true)
            startActivity(intent)
            // The listener goes into a companion field of RewardVideoActivity and replaces any
            // earlier one; its callbacks capture this call's id, title and isMember.
            RewardVideoActivity.mRewardAdListener = object : RewardAdListener {
                override fun onRewardVideoAdLoad() {}
                
                /** 视频播放完成 */
                override fun onVideoComplete() {
                    // Completion is recorded on the server; the addAdRecordResult observer then
                    // refreshes user info.
                    mIsAdSuccess = true

                    mViewModel.addAdRecord(1)
                    mViewModel.lookAdSuccess(id)
                    mViewModel.vipLookAd()
                }

                /** 广告播放结束 */
                override fun onAdClose() {
                    // The package opens only if the video completed since the last onAdRequest;
                    // the reward screen is closed either way.
                    if (mIsAdSuccess){
                        val intent = Intent(requireActivity(), HomeVoicePackageDetailActivity::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("title", title)
                        intent.putExtra("vip", isMember)
                        startActivity(intent)
                    }

                    AppManager.getInstance().finishActivity(RewardVideoActivity::class.java)
                }

                /** 请求广告 */
                override fun onAdRequest() {
                    // Resetting here means an ad that is requested but closed early only dismisses
                    // the reward screen.
                    mIsAdSuccess = false
                    mViewModel.addAdRecord(1, 3)
                    mViewModel.lookAdSuccess(id, 3)
                }

                override fun onAdShow() {}
            }
        }
        
    }

    override fun initView() {
        // The banner stays visible until iv_close is tapped, which stores homeClose.
        if (!SPUtils.homeClose) {
            binding.viewClose.visible()
        } else {
            binding.viewClose.gone()
        }

        binding.ivClose.setColorFilter(getColorExt(R.color.color_ff000000))

        // setClick(true) makes taps reach the adapter listener's onItemClick.
        val options: BarrageView.Options = BarrageView.Options()
            .setGravity(7) //弹幕位置
            .setInterval(50) //弹幕间隔
            .setSpeed(200, 29) //滚动速度和速度抖动范围(px/s)
            .setModel(1) //滚动模式
            .setRepeat(-1)
            .setClick(true) //支持点击事件

        binding.barrage.setOptions(options)
        binding.barrage.setAdapter(object :
            BarrageAdapter<HomeListResponse.ScrollVoiceListBean>(
            object : AdapterListener<HomeListResponse.ScrollVoiceListBean> {
                override fun onItemClick(
                    holder: BarrageAdapter.BarrageViewHolder<HomeListResponse.ScrollVoiceListBean>,
                    item: HomeListResponse.ScrollVoiceListBean,
                ) {
                    // A tap toggles playback: any clip already playing is stopped, otherwise this
                    // item's file plays; when the callback reports true the barrage is torn down
                    // and hidden.
                    if (AudioPlayer.getInstance().isPlaying){
                        AudioPlayer.getInstance().stopPlay()
                    }else{
                        AudioPlayer.getInstance().startPlay(
                            item.fullVoiceFile
                        ) {b ->
                            if (b){
                                binding.barrage.destroy()
                                binding.barrage.gone()
                            }
                        }
                    }
                }
            }, mActivity) {
            override fun onCreateViewHolder(
                root: View,
                type: Int,
            ): BarrageViewHolder<HomeListResponse.ScrollVoiceListBean> {
                return ViewHolder(root)
            }

            // Every barrage item uses the same layout, which ViewHolder binds.
            override fun getItemLayout(barrageData: HomeListResponse.ScrollVoiceListBean): Int {
                return R.layout.item_danmu
            }
        }.also { mAdapter = it })

        // 加载首页数据
        mViewModel.getHomeTitles()

        // The help button shows only when useHelpShow is exactly "1"; TextUtils.equals gives false
        // for null.
        if (TextUtils.equals(SPUtils.useHelpShow, "1")){
            binding.btnToHelp.visible()
        }else{
            binding.btnToHelp.gone()
        }
    }

    /**
     * 滑动到指定位置
     */
    private fun moveToPosition(
        manager: LinearLayoutManager,
        mRecyclerView: RecyclerView,
        position: Int,
    ) {
        //取第一个项和最后一个项的位置
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        // Three cases by where the target lies: at or above the first visible item,
        // smoothScrollToPosition brings it to the top; inside the visible range it is scrolled by
        // its top offset; below the range, the scroll is split into two steps.
        if (position <= firstItem) {
            //位置在前，直接跳转
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            //位置在屏幕内，滑动到顶部
            val top = mRecyclerView.getChildAt(position - firstItem).top
            // Child indexes start at the first visible item: with first 3 and target 5, child 2 is
            // used, and its top in pixels is the distance that brings it to the top.
            mRecyclerView.smoothScrollBy(0, top)
        } else {
            //位置在后，先滚动过去，停止后再置顶
            mRecyclerView.smoothScrollToPosition(position)
            // smoothScrollToPosition stops as soon as the target is visible, usually at the bottom
            // edge, so the position is saved for the second step.
            scrollToPosition = position
            canScroll = true
        }
    }

    /**
     * Barrage row that shows only the clip length, e.g. voiceDuration 12 becomes "12s".
     */
    class ViewHolder( itemView: View) :
        BarrageAdapter.BarrageViewHolder<HomeListResponse.ScrollVoiceListBean>(itemView) {
        private val mTvVoiceLength: TextView = itemView.findViewById(R.id.tv_voice_length)
        override fun onBind(data: HomeListResponse.ScrollVoiceListBean) {
            mTvVoiceLength.text = "${data.voiceDuration}s"
        }
    }


    /**
     * EventBus delivers on the main thread; a login reloads the home titles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent( loginEvent: LoginEvent) {
        mViewModel.getHomeTitles()
    }

    /**
     * After payment, user info is fetched again; its observer stores it, reloads the titles and
     * updates the gift button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent( paySuccessEvent: PaySuccessEvent) {
        mViewModel.getUserInfo()
    }

    override fun createObserver() {
        /** 返回普通用户个人信息 */
        mViewModel.userInfoDataResult.observe(this) { it ->
            SPUtils.setData(it)
            mViewModel.getHomeTitles()
            // The gift button shows only for non-VIP users while both adHomeShow and channelAdShow
            // are on.
            if (isVip() || !SPUtils.adHomeShow || !SPUtils.channelAdShow ){
                binding.btnGift.gone()
            }else{
                binding.btnGift.visible()
            }
        }

        mViewModel.userInfoDataResult.observe(this) { it ->
            SPUtils.setData(it)
            mViewModel.getHomeTitles()
        }

        // This observer is bound to the view lifecycle, while the others are bound to the
        // fragment.
        mViewModel.getHomeTitlesResult.observe(viewLifecycleOwner) { it ->
            binding.smartRefreshLayout.finishRefresh()
            mHomeChildAdapter.submitList(it.voiceType)
            // Titles are rebuilt in the same order as the list submitted just above, so tab and
            // row indexes stay equal.
            mDataList.clear()
            it.voiceType.forEach {v ->
                mDataList.add(v.title)
            }
            binding.magicIndicator.navigator.notifyDataSetChanged()

            // The barrage is filled only on the first load that has scroll items; later loads
            // leave it as it is.
            if (mDanMuList.size <= 0){
                val scrollVoiceList = it.scrollVoiceList
                if (scrollVoiceList != null && scrollVoiceList.isNotEmpty()){
                    mDanMuList.addAll(scrollVoiceList)
                    mAdapter?.addList(scrollVoiceList)

                    // For guests and non-VIP users with a visible barrage, a random clip starts
                    // after 2000 ms, unless something is already playing, in which case that
                    // playback is stopped.
                    if (!isLogin() || !isVip()){
                        if (binding.barrage.visibility == View.VISIBLE){
                            if (AudioPlayer.getInstance().isPlaying){
                                AudioPlayer.getInstance().stopPlay()
                            }else{
                                BackgroundTasks.getInstance().postDelayed({
                                    AudioPlayer.getInstance().startPlay(
                                        scrollVoiceList.getRandomElement().fullVoiceFile
                                    ) {b ->
                                        if (b){
                                            binding.barrage.destroy()
                                            binding.barrage.gone()
                                        }
                                    }
                                }, 2000L)
                            }
                        }
                    }else{
                        // VIP users never see the barrage.
                        binding.barrage.gone()
                    }
                }else{
                    binding.barrage.gone()
                }
            }
        }

        // isTry 1 opens the stored package, 2 sends the user to the VIP page, and any other value
        // falls back to the ordinary VIP or reward-ad check.
        mViewModel.freeUseResult.observe(this){ it ->
            if (it.isTry == 1){
                val intent = Intent()
                intent.putExtra("id", id_2)
                intent.putExtra("title", title)
                intent.putExtra("vip", isMember)
                intent.setClass(requireActivity(), HomeVoicePackageDetailActivity::class.java)
                startActivity(intent)
            }else if (it.isTry == 2){
                Toaster.show("您还不是会员，暂时无法使用该功能")

                startActivity(VipActivity::class.java)
            } else {
                if (isVip()) {
                    val intent = Intent()
                    intent.putExtra("id", id_2)
                    intent.putExtra("title", title)
                    intent.putExtra("vip", isMember)
                    intent.setClass(requireActivity(), HomeVoicePackageDetailActivity::class.java)
                    startActivity(intent)
                } else {
                    handleNotMember(id_2,title,isMember)
                }
            }

        }

        /** 增加广告记录 */
        mViewModel.addAdRecordResult.observe(this) {
            // Refreshing user info after an ad record lets the gift button and the VIP state
            // reflect the server.
            if (isLogin()){
                mViewModel.getUserInfo()
            }
        }

        // Bus messages from elsewhere in the app switch the float icon and its label; the payload
        // string is ignored.
        LiveDataBus.get().with("关闭悬浮窗", String::class.java).observe(this){
            binding.checkFloat.setImageResource(R.mipmap.ic_main_float_disable)
            binding.tvFloat.visible()
            binding.checkFloat.visible()
        }

        LiveDataBus.get().with("开启悬浮窗", String::class.java).observe(this){
            binding.checkFloat.setImageResource(R.mipmap.ic_main_float_enable)
            binding.tvFloat.gone()
            binding.checkFloat.gone()
        }

        /** 刷新首页数据 */
        LiveDataBus.get().with("退出账号刷新首页数据", String::class.java).observe(this){
            // A logout reloads the titles.
            mViewModel.getHomeTitles()
        }

        /** 刷新首页数据 */
        LiveDataBus.get().with("登录成功刷新首页数据", String::class.java).observe(this){
            // A login reloads the titles and recomputes gift-button visibility with the same rule
            // as the user-info observer.
            mViewModel.getHomeTitles()
            if (isVip() || !SPUtils.adHomeShow || !SPUtils.channelAdShow ){
                binding.btnGift.gone()
            }else{
                binding.btnGift.visible()
            }
        }

    }

    /**
     * The float icon depends on the saved flag and on the current overlay permission, since that
     * permission can be withdrawn outside the app.
     */
    override fun onResume() {
        super.onResume()
        if (SPUtils.floatWindow && XXPermissions.isGranted(requireActivity(), Manifest.permission.SYSTEM_ALERT_WINDOW)){
            binding.checkFloat.setImageResource(R.mipmap.ic_main_float_enable)
            binding.tvFloat.gone()
            binding.checkFloat.gone()
        }else{
            binding.checkFloat.setImageResource(R.mipmap.ic_main_float_disable)
            binding.tvFloat.visible()
            binding.checkFloat.visible()
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when(view.id){
            R.id.iv_close -> {
                binding.viewClose.gone()
                // Stored so that initView keeps the banner hidden from then on.
                SPUtils.homeClose = true
            }

            R.id.btn_gift -> {
                startActivity(VipActivity::class.java)
            }

            R.id.btn_to_file -> {
                // The file, text and record buttons open the full feature for logged-in VIPs and a
                // different screen for everyone else.
                if (isLogin() && isVip()){
                    startActivity(VoiceFileActivity::class.java)
                }else{
                    startActivity(OpenVoiceVoiceActivity::class.java)
                }
            }

            R.id.btn_to_my_voice -> {
                startActivity(MyVoiceActivity::class.java)
            }

            R.id.btn_to_text -> {
                if (isLogin() && isVip()){
                    startActivity(TextVoiceActivity::class.java)
                } else {
                    startActivity(OpenTextVoiceActivity::class.java)
                }
            }

            R.id.btn_to_voice -> {
                if (isLogin() && isVip()){
                    startActivity(RecordVoiceActivity::class.java)
                }else{
                    startActivity(RecordVoiceGiftActivity::class.java)
                }
            }

            R.id.check_float -> {
                // Non-VIP users go to the VIP page; for VIPs both the overlay and record-audio
                // permissions must be granted before the window is toggled according to
                // SPUtils.floatWindow.
                if (!isLogin() || !isVip()){
                    startActivity(VipActivity::class.java)
                }else if (mActivity != null ){
                    if (!XXPermissions.isGranted(mActivity, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.RECORD_AUDIO)){
                        showWindowDialog()
                    }else{
                        if (SPUtils.floatWindow){
                            FloatWindowLayout.getInstance().closeFloatWindow()
                            binding.checkFloat.setImageResource(R.mipmap.ic_main_float_disable)
                            binding.tvFloat.visible()
                            binding.checkFloat.visible()

                        }else{
                            FloatWindowLayout.getInstance().showFloatWindow()
                            binding.checkFloat.setImageResource(R.mipmap.ic_main_float_enable)
                            binding.tvFloat.gone()
                            binding.checkFloat.gone()
                        }

                    }
                }
            }

            R.id.btn_to_help -> {
                startActivity(UsingHelpActivity::class.java)
            }

        }
    }

    @SingleClick
    override fun onRightClick(view: TitleBar) {
        startActivity(VipActivity::class.java)
    }

    /**
     * 显示权限对话框
     */
    private fun showWindowDialog(){
        // A local copy lets the null check smart-cast, and the listener below captures this
        // non-null value.
        val mActivity = this.mActivity
        if (mActivity != null){
            BaseHintMessageDialog.Builder( mActivity )
                .setTitle("权限申请")
                .setMessage("开启录音和悬浮窗权限，以便您可以发送变声语音给好友")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object : BaseHintMessageDialog.OnListener {

                    override fun onSelected( dialog: BaseDialog) {
                        // Both permissions are requested together; the window is shown and the
                        // icon switched only when all are granted, and a partial grant changes
                        // nothing here.
                        XXPermissions.with(mActivity)
                            .permission(
                                Manifest.permission.SYSTEM_ALERT_WINDOW,
                                Manifest.permission.RECORD_AUDIO
                            )
                            .request { _: MutableList<String>, all: Boolean ->
                                if (all) {
                                    FloatWindowLayout.getInstance().showFloatWindow()

                                    binding.checkFloat.setImageResource(R.mipmap.ic_main_float_enable)
                                }
                            }
                    }

                }).show()
        }
    }
}
