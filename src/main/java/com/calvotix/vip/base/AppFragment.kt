/*
 * A base fragment that builds its view from a ViewBinding class and its ViewModel from the two
 * type arguments of the concrete subclass, using reflection. onViewCreated then wires the
 * ViewModel's loading and error LiveData and runs the hooks in a fixed order: initData, initView,
 * createObserver, initItemClick. lazyInit runs once, on the first resume. A counted wait dialog
 * lets nested show/hide pairs dismiss only when the last caller finishes. The share dialogs check
 * permissions and enqueue an AudioWorker, and only the latest job id is tracked so each new
 * playback cancels the previous one.
 */
package com.calvotix.vip.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import com.calvotix.vip.R
import com.calvotix.vip.app.action.BundleAction
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.action.HandlerAction
import com.calvotix.vip.app.action.KeyboardAction
import com.calvotix.vip.app.action.ToastAction
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.dialog.CourseFloatDialog
import com.calvotix.vip.app.dialog.CourseQQDialog
import com.calvotix.vip.app.dialog.CourseWechatDialog
import com.calvotix.vip.app.dialog.WaitDialog
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.EventBusManager
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.app.window.FloatWindowLayout
import com.calvotix.vip.ext.dismissLoadingExt
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.saveAsUnChecked
import com.calvotix.vip.ext.showLoadingExt
import com.calvotix.vip.http.LoadStatusEntity
import com.calvotix.vip.http.LoadingDialogEntity
import com.calvotix.vip.ui.activity.HomeVoicePackageActivity
import com.calvotix.vip.work.AudioWorker
import java.lang.reflect.ParameterizedType
import java.util.UUID

/**
 * Both reflective lookups read javaClass.genericSuperclass, so a subclass must extend AppFragment
 * directly with concrete type arguments; otherwise the cast to ParameterizedType or Class fails at
 * runtime.
 */
abstract class AppFragment<DB: ViewBinding, VM : BaseViewModel> : Fragment(),HandlerAction, ClickAction, BundleAction, KeyboardAction,
    BaseIView, ToastAction {
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window and every use
     * goes through ?.let.
     */
    protected var mActivity: Context? = null
    lateinit var mViewModel: VM

    lateinit var binding: DB
    private var mRootView: View? = null
    private var isFirst = true
    /**
     * Stays true until lazyInit has run once; nothing resets it, so lazyInit runs at most once per
     * instance.
     */
    private var isLoaded = true
    /**
     * Backs isLoading; showLoading and dismissLoading toggle it, and onCreateView and onDestroy
     * reset it.
     */
    private var mLoading = false
    /**
     * Id of the most recently built AudioWorker request, or null when none is tracked;
     * stopAudioWorker cancels it and clears it.
     */
    private var workRequestId: UUID? = null

    /**
     * Number of showDialog calls not yet matched by hideDialog; the wait dialog is shown only
     * while this is above zero.
     */
    private var dialogCount = 0
    /**
     * Created lazily on the first delayed show and then reused, so a later showDialog(title) keeps
     * the message it was first built with.
     */
    private var dialog: BaseDialog? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context
    }

    override fun getBundle(): Bundle? {
        return arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A freshly created view has no loading indicator yet, so the flag starts false.
        mLoading = false
        return getContentView(inflater,container)
    }



    /**
     * Looks up the binding class's static inflate(LayoutInflater) and invokes it with the
     * fragment's own layoutInflater; the receiver passed to invoke is ignored for a static method,
     * and container is not used, so the root is not attached to a parent here.
     */
    open fun getContentView(inflater: LayoutInflater,container: ViewGroup?): View {
        val method = ((javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>) // 获取第一个类型参数的真实类型
            .getDeclaredMethod("inflate", LayoutInflater::class.java) // 获取inflate()方法
        // binding must be assigned before onViewCreated and the hooks touch it, because it is
        // lateinit.
        binding = method.invoke(this, layoutInflater)!!.saveAsUnChecked()
        mRootView = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?
    ) {
        // Unregistered in onDestroy, not onDestroyView.
        EventBusManager.getInstance().register(this)
        val type = javaClass
            .genericSuperclass as ParameterizedType
        val viewModelClass = type
            .actualTypeArguments[1] as Class<VM>
        // Scoped to the fragment rather than its view, so the same ViewModel outlives view
        // recreation.
        mViewModel = ViewModelProvider(this).get(viewModelClass)
        // Needs mViewModel assigned and relies on viewLifecycleOwner, which is valid only once a
        // view exists.
        addLoadingUiChange(mViewModel)
        isFirst = true
        // Subclasses can rely on this order: data first, then views, then observers, then click
        // handlers.
        initData(savedInstanceState)
        initView()
        createObserver()
        initItemClick()
    }

    /**
     * 是否沉浸式状态栏
     */
    protected open fun isStatusBarEnabled(): Boolean {
        return false
    }

    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.color_10101E)
            .autoDarkModeEnable(true, 0.2f)
    }

    /**
     * 状态栏字体深色模式
     */
    protected fun isStatusBarDarkFont(): Boolean {
        return true
    }


    /**
     * 初始化view
     */
    protected open fun initView(){

    }

    /**
     * 创建liveData观察者
     */
    protected open fun createObserver() {
    }

    /**
     *加载界面Ui变化与网络状态的监听
     */
    private fun addLoadingUiChange(viewModel: BaseViewModel) {
        with(viewModel.loadingChange) {
            loading.observe(viewLifecycleOwner) {
                // Only loadingType 1 drives the loading indicator; other types are ignored by this
                // observer.
                if(it.loadingType == 1){//只是loading的情况
                    if (it.isShow){
                        showLoading(it)
                    }else{
                        dismissLoading(it)
                    }
                }
            }
            showError.observe(viewLifecycleOwner) {
                // Decrements the wait-dialog counter once per error, so each failed request
                // releases one showDialog.
                hideDialog()
                Logger.e(it.requestCode)
                onRequestError(it)
            }
            // Any post on this key cancels the tracked audio job; the observer lives as long as
            // the current view.
            LiveDataBus.get()
                .with("语音播放结束", String::class.java)
                .observe(viewLifecycleOwner) {
                    stopAudioWorker()
                }
        }
    }


    /**
     * 网络错误统一处理
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        //网络错误
        if (loadStatus.errorCode != 303){
            // Error code 303 is shown no toast; every other code toasts its errorMessage.
            Toaster.show(loadStatus.errorMessage)
        }
    }

    /**
     * Runs on the UI thread. It first cancels any previous job, so at most one id is tracked at a
     * time. If mActivity is null, the id is still stored but nothing is enqueued. The worker
     * receives the path under the "filePath" key.
     */
    fun startAudioWorker(filePath: String) {
        BackgroundTasks.getInstance().runOnUiThread {
            stopAudioWorker()
            if (VolumeUtils.getVolume()){
                // Shows the custom toast when VolumeUtils.getVolume() returns true.
                toastCustomer()
            }
            val data = Data.Builder()
                .putString("filePath", filePath)
                .build()
            val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AudioWorker::class.java)
                .setInputData(data)
                .build()
            workRequestId = workRequest.id
            mActivity?.let { WorkManager.getInstance(it).enqueue(workRequest) }
        }
    }


    /**
     * 申请录音权限提示框
     */
    private var mBaseHintMessageDialog: BaseHintMessageDialog.Builder ?= null
    open fun applyVoicePermission(context: Context) {
        if (mBaseHintMessageDialog == null){
            mBaseHintMessageDialog = BaseHintMessageDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("录音功能需要麦克风权限，以实现语音录制")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object :BaseHintMessageDialog.OnListener{
                    override fun onCancel(dialog: BaseDialog) {
                        super.onCancel(dialog)
                    }

                    override fun onSelected(dialog: BaseDialog) {
                        //申请录音权限
                        XXPermissions.with(context)
                            .permission(Permission.RECORD_AUDIO)
                            .request(object :OnPermissionCallback{
                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {

                                }

                                // The system permission page opens only when the user chose not to
                                // be asked again; a plain denial does nothing further, and
                                // granting has no follow-up action either.
                                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                    if (doNotAskAgain) {
                                        XXPermissions.startPermissionActivity(context, Permission.RECORD_AUDIO)
                                    }
                                }
                            })
                    }
                })
        }
        // Prevents stacking a second copy when the method is called while the dialog is visible.
        if (mBaseHintMessageDialog!=null && !mBaseHintMessageDialog!!.isShowing){
            mBaseHintMessageDialog!!.show()
        }
    }


    /**
     * Confirming opens WeChat and then starts playback. Cancelling opens HomeVoicePackageActivity
     * with type 1, while the QQ and game variants below pass 0 and 2.
     */
    open fun showWechatShareDialog(context: Context,filePath: String) {
        CourseWechatDialog.Builder(context)
            .setListener(object : CourseWechatDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {
                    openWeChat()
                    startAudioWorker(filePath)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    val intent = Intent(
                        this@AppFragment.context,
                        HomeVoicePackageActivity::class.java
                    )
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            })
            .show()
    }

    open fun showQQShareDialog(context: Context,filePath: String) {
        CourseQQDialog.Builder(context)
            .setListener(object : CourseQQDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {
                    openQQ()
                    startAudioWorker(filePath)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    val intent = Intent(
                        this@AppFragment.context,
                        HomeVoicePackageActivity::class.java
                    )
                    intent.putExtra("type", 0)
                    startActivity(intent)
                }
            })
            .show()
    }

    open fun showGameShareDialog(context: Context, filePath: String) {
        CourseFloatDialog.Builder(context)
            .setListener(object : CourseFloatDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {
                    // Playback is enqueued before the floating window is shown.
                    startAudioWorker(filePath)
                    FloatWindowLayout.getInstance().showFloatWindow()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    val intent = Intent(
                        this@AppFragment.context,
                        HomeVoicePackageActivity::class.java
                    )
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
            })
            .show()
    }

    /**
     * Both the overlay and record-audio permissions must already be granted to go straight to the
     * game dialog; otherwise a hint dialog asks first.
     */
    open fun openFloat(context: Context, filePath: String) {
        if (XXPermissions.isGranted(
                context,
                Permission.SYSTEM_ALERT_WINDOW,Permission.RECORD_AUDIO
            )){
            showGameShareDialog(context,filePath)
        }else{
            BaseHintMessageDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("开启录音和悬浮窗权限")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object :BaseHintMessageDialog.OnListener{
                    override fun onCancel(dialog: BaseDialog) {
                        super.onCancel(dialog)
                    }
                    override fun onSelected(dialog: BaseDialog) {
                        XXPermissions.with(context)
                            .permission(Permission.SYSTEM_ALERT_WINDOW,Permission.RECORD_AUDIO)
                            .request(object :OnPermissionCallback{
                                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                                    // A partial grant does not open the game dialog.
                                    if (allGranted){
                                        showGameShareDialog(context,filePath)
                                    }
                                }

                                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                                    // Unlike applyVoicePermission, any denial sends the user to
                                    // the settings page for the denied permissions, whether or not
                                    // doNotAskAgain is set.
                                    XXPermissions.startPermissionActivity(context, permissions)
                                }
                            })
                    }
                })
                .show()
        }
    }

    private fun stopAudioWorker() {
        mActivity?.let {
            workRequestId?.let {
                // Clearing the id right after cancelling makes repeated calls do nothing.
                WorkManager.getInstance(mActivity!!).cancelWorkById(workRequestId!!)
                workRequestId = null
            }
        }
    }

    override fun showLoading(setting: LoadingDialogEntity) {
        mLoading = true
        showLoadingExt(setting.loadingMessage, coroutineScope = setting.coroutineScope)
    }

    override fun dismissLoading(setting: LoadingDialogEntity) {
        mLoading = false
        // mLoading drops at once, but the indicator is removed 200 ms later through
        // BackgroundTasks.
        BackgroundTasks.getInstance().postDelayed({ dismissLoadingExt() },200)
    }

    /**
     * 初始化数据
     */
    protected abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 懒加载
     */
    protected open fun lazyInit(){

    }

    /**
     * 初始化View的点击事件
     */
    protected open fun initItemClick(){

    }

    override fun onResume() {
        super.onResume()
        // lazyInit runs only if the lifecycle reports STARTED at this point, and isLoaded limits
        // it to the first such resume.
        if (lifecycle.currentState == Lifecycle.State.STARTED){
            if (isLoaded){
                lazyInit()
                isLoaded = false
            }
        }
    }

    /**
     * The counter rises at once, but the dialog appears only after 300 ms and only if the count is
     * still positive. Example: showDialog at 0 ms and hideDialog at 100 ms bring the count back to
     * 0, so the delayed task shows nothing.
     */
    open fun showDialog(){
        val act = activity
        if (null == act || act.isFinishing ||  act.isDestroyed){
            return
        }
        // 显示等待对话框
        dialogCount++
        postDelayed({
            if (dialogCount > 0 && !act.isFinishing && !act.isDestroyed) {
                if (dialog == null) {
                    dialog = WaitDialog.Builder(act).setCancelable(false).create()
                }
                // An already visible dialog is left as is, but the count still grew, so this call
                // still needs its own hideDialog.
                if (dialog!!.isShowing) return@postDelayed
                dialog!!.show()
            }
        }, 300)
    }


    open fun showDialog(title: String){
        val act = activity
        if (null == act || act.isFinishing ||  act.isDestroyed){
            return
        }
        // 显示等待对话框
        dialogCount++
        postDelayed({
            if (dialogCount > 0 && !act.isFinishing && !act.isDestroyed) {
                if (dialog == null) {
                    dialog = WaitDialog.Builder(act).setMessage(title).setCancelable(false).create()
                }
                if (dialog!!.isShowing) return@postDelayed
                dialog!!.show()
            }
        }, 300)

    }
    /**
     * Returns before decrementing if the activity is gone. The count never goes below zero, and
     * the dialog is dismissed only at zero: two shows and one hide leave it at 1 with the dialog
     * still up.
     */
    open fun hideDialog() {
        // 隐藏等待对话框
        if (null == activity || requireActivity().isFinishing ||  requireActivity().isDestroyed){
            return
        }
        if (dialogCount > 0){
            dialogCount--
        }
        if (dialogCount == 0 && dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    open fun isShowDialog(): Boolean {
        // Reports actual visibility, not the counter, so it stays false during the 300 ms delay
        // after showDialog.
        return dialog != null && dialog!!.isShowing
    }

    override fun <V : View?> findViewById(id: Int): V {
        // Searches the binding root. It throws if called before the view exists or if the id is
        // not found.
        return mRootView?.findViewById<V>(id)!!
    }

    /**
     * 是否在加载
     */
    val isLoading: Boolean
        get() = mLoading

    /**
     * Resets dialog state and the loading flag. removeCallbacks drops the pending delayed shows
     * posted by showDialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        if (dialog != null){
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
        dialogCount = 0
        dismissLoadingExt()
        mLoading = false
        // 移除消息对象
        removeCallbacks()
    }

    override fun onDetach() {
        super.onDetach()
        // 移除引用，避免内存泄露
        mActivity = null
    }

    /**
     * These overrides forward to ToastAction's default bodies; super<ToastAction> selects that
     * interface's implementation.
     */
    override fun toast(`object`: Any?) {
        super<ToastAction>.toast(`object`)
    }


    override fun toastPlayVoice() {
        super<ToastAction>.toastPlayVoice()
    }

    override fun toast(resId: Int) {
        super<ToastAction>.toast(resId)
    }

    override fun toast(text: CharSequence) {
        super<ToastAction>.toast(text)
    }


    override fun toastCustomer() {
        super<ToastAction>.toastCustomer()
    }

    /**
     * Returns the binding root kept in mRootView, which nothing in this class clears after the
     * view is destroyed.
     */
    override fun getView(): View? {
        return mRootView
    }

    /**
     * 启动一个 Activity
     */
    fun startActivity(clazz: Class<out Activity>) {
        // Does nothing when the fragment is detached and mActivity is null.
        mActivity?.let {
            startActivity(Intent(mActivity, clazz))
        }
    }

}
