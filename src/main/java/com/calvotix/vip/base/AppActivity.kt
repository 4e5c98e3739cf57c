/*
 * A base activity that connects each screen to its view model, status bar and title bar, and runs
 * shared features. It shows loading dialogs in response to the view model's loading events,
 * downloads an updated APK and then shows an update dialog, and plays audio through WorkManager.
 * onCreate creates the view model before the base class runs, then sets up the title bar, the
 * status bar and an observer that stops playback. Share dialogs, the float flow and @Subscribe
 * handlers start and stop the audio job tracked in workRequestId. Subclasses supply the update
 * dialog and can override the status bar settings.
 */
package com.calvotix.vip.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import com.calvotix.vip.R
import com.calvotix.vip.app.action.TitleBarAction
import com.calvotix.vip.app.bean.UpdateVersionResponse
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.dialog.CourseFloatDialog
import com.calvotix.vip.app.dialog.CourseQQDialog
import com.calvotix.vip.app.dialog.CourseWechatDialog
import com.calvotix.vip.app.utils.ApkUtil
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.app.window.FloatWindowLayout
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.event.FloatPackageStopEvent
import com.calvotix.vip.ext.dismissLoadingExt
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.showLoadingExt
import com.calvotix.vip.http.LoadingDialogEntity
import com.calvotix.vip.ui.activity.HomeVoicePackageActivity
import com.calvotix.vip.work.AudioWorker

import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.UUID

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A concrete screen must extend AppActivity directly with concrete type arguments, because
 * initViewModel reads the second type argument by reflection to build the view model.
 */
abstract class AppActivity<DB : ViewBinding, VM : BaseViewModel> : BaseActivity<DB>(), TitleBarAction {

    /**
     * Assigned in initViewModel before super.onCreate runs, so it is set for everything that runs
     * after that point.
     */
    lateinit var mViewModel: VM
    open var mCurrentIndex = 0
    private var immersionBar: ImmersionBar? = null
    private var titleBar: TitleBar? = null
    /**
     * Used both as the download target name and as the cached file to check in externalCacheDir,
     * so a cached APK is found only under this exact name.
     */
    open val apkName = "悟空变声器.apk"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the view model and its loading and error observers exist
        // before the base class sets up the screen.
        initViewModel()
        super.onCreate(savedInstanceState)

        getTitleBar()?.setOnTitleBarListener(this)
        if (isStatusBarEnabled()) {
            getStatusBarConfig().init()

            // 设置标题栏沉浸
            getTitleBar()?.let { ImmersionBar.setTitleBar(this, it) }
        }
        // Any message on this LiveDataBus key cancels the tracked audio job. The observer is bound
        // to this activity's lifecycle.
        LiveDataBus.get().with("语音播放结束", String::class.java).observe(this) {
            stopAudioWorker()
        }
    }

    private fun initViewModel() {
        // Reads the runtime class's direct superclass. For example, MainActivity :
        // AppActivity<ActivityMainBinding, MainViewModel> gives the type arguments
        // [ActivityMainBinding, MainViewModel], and index 1 is MainViewModel. An intermediate
        // generic class between the screen and AppActivity would shift or break this.
        val type: Type = javaClass.genericSuperclass!!
        val modelClass = (type as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // The provider is scoped to this activity, so the same instance is returned while the
        // activity's ViewModelStore lives.
        mViewModel = ViewModelProvider(this)[modelClass]
        addLoadingUiChange(mViewModel)
    }

    /**
     * 监听加载对话框和请求错误
     */
    private fun addLoadingUiChange(viewModel: BaseViewModel) {
        viewModel.apply {
            loadingChange.loading.observe(this@AppActivity) {
                // Only loading events with loadingType 1 open or close the dialog here. Events
                // with any other type are ignored by this activity.
                if (it.loadingType == 1) {
                    if (it.isShow) {
                        showLoading(it)
                    } else {
                        dismissLoading(it)
                    }
                }
            }
            loadingChange.showError.observe(this@AppActivity) {
                // Any open dialog is closed before the error is logged and passed to
                // onRequestError.
                hideDialog()
                Logger.e(it.requestCode)
                onRequestError(it)
            }
        }
    }

    /**
     * 显示加载中对话框
     */
    override fun showLoading(setting: LoadingDialogEntity) {
        //显示加载中对话框
        showLoadingExt(setting.loadingMessage, setting.coroutineScope)
    }

    /**
     * 隐藏加载中对话框
     */
    override fun dismissLoading(setting: LoadingDialogEntity) {
        // The dismissal runs 200 ms later through BackgroundTasks instead of immediately.
        BackgroundTasks.getInstance().postDelayed({
            dismissLoadingExt()
        }, 200)

    }

    protected fun downLoadApk(updateVersionResponse: UpdateVersionResponse) {
        var versionCode = ApkUtil.getVersionCode(this);
        //versionCode为当前应用的version值
        if (File("${externalCacheDir?.path}/$apkName").exists() &&
            versionCode < ApkUtil.getVersionCodeByPath(getContext(), "${externalCacheDir?.path}/$apkName")
        ) {
            showUpdateDialog(updateVersionResponse)
        } else {
            // A non-null manager means a download is already running, so repeated calls do nothing
            // until one of the listener callbacks clears it.
            if (manager == null) {
                manager =
                    DownloadManager.Builder(this).run {
                        apkUrl(updateVersionResponse.fullDownUrl)
                        apkName(this@AppActivity.apkName)
                        showBgdToast(false)
                        jumpInstallPage(false)
                        smallIcon(R.drawable.ic_launcher)
                        onDownloadListener(object : OnDownloadListenerAdapter() {
                            override fun downloading(max: Int, progress: Int) {
                                super.downloading(max, progress)
                                // Converts progress to a percentage. For example, max 2000 and
                                // progress 1990 gives 99.5, which truncates to 99 and does not
                                // trigger. Progress 2000 gives 100, which shows the update dialog.
                                val curr = progress.toDouble() / max.toDouble() * 100.0
                                if (curr.toInt() > 99) {
                                    showUpdateDialog(updateVersionResponse)
                                    // Clearing the manager lets a later downLoadApk call build a
                                    // new download.
                                    manager = null
                                }

                            }

                            override fun cancel() {
                                super.cancel()
                                manager = null
                            }

                            override fun error(e: Throwable) {
                                super.error(e)
                                manager = null
                            }

                        })
                        build()
                    }
                manager?.download()
            }
        }
    }

    override fun finish() {
        // Closes any loading dialog before the activity finishes.
        dismissLoadingExt()
        super.finish()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun floatPackageEvent(floatPackageEvent: FloatPackageEvent) {
        startAudioWorker(floatPackageEvent.path)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun floatPackageStopEvent(floatPackageStopEvent: FloatPackageStopEvent) {
        stopAudioWorker()
    }

    /**
     * Holds the ID of the single audio job this activity tracks, or null when there is none.
     */
    private var workRequestId: UUID? = null

    fun startAudioWorker(filePath: String) {

        // Cancels the previously tracked job before a new one is enqueued, so only the newest
        // request is tracked.
        stopAudioWorker()
        if (VolumeUtils.getVolume()) {
            toastCustomer()
        }
        // AudioWorker receives the path under the key "filePath", so the worker must read that
        // same key.
        val data = Data.Builder()
            .putString("filePath", filePath)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(AudioWorker::class.java)
            .setInputData(data)
            .build()

        workRequestId = workRequest.id
        WorkManager.getInstance(this).enqueue(workRequest)
    }

    private fun stopAudioWorker() {
        // Cancels only the job this activity enqueued and then clears the ID. It does nothing when
        // no job is tracked.
        workRequestId?.let {
            WorkManager.getInstance(this).cancelWorkById(it)
            workRequestId = null
        }
    }


    private var manager: DownloadManager? = null

    /**
     * 是否使用沉浸式状态栏
     */
    protected open fun isStatusBarEnabled() = true

    /**
     * 状态栏字体深色模式
     */
    open fun isStatusBarDarkFont() = true

    /**
     * 初始化沉浸式状态栏
     */
    open fun getStatusBarConfig(): ImmersionBar {
        // Built once on first use and reused after that, so createStatusBarConfig runs at most
        // once per activity.
        if (immersionBar == null)
            immersionBar = createStatusBarConfig()
        return immersionBar!!
    }

    /**
     * 配置 ImmersionBar
     */
    protected open fun createStatusBarConfig(): ImmersionBar {
        // The dark-font setting comes from isStatusBarDarkFont, so subclasses can change it
        // without overriding this builder.
        return ImmersionBar.with(this) // 默认状态栏字体颜色为黑色
            .statusBarDarkFont(isStatusBarDarkFont())
            // 指定导航栏背景颜色
            .navigationBarColor(R.color.color_10101E)
            // 状态栏字体和导航栏内容自动变色
            .autoDarkModeEnable(true, 0.2f)
    }

    override fun setTitle(id: Int) {
        setTitle(getString(id))
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // 设置标题栏标题
        getTitleBar()?.title = title
    }

    override fun getTitleBar(): TitleBar? {
        // A found title bar is cached. A null result is not cached, so later calls search
        // contentView again.
        if (titleBar == null) {
            titleBar = obtainTitleBar(contentView)
        }
        return titleBar
    }

    override fun onLeftClick(titleBar: TitleBar?) {
        // The title bar's left button behaves like the system back action.
        onBackPressed()
    }


    open fun showWechatShareDialog(context: Context, filePath: String) {
        CourseWechatDialog.Builder(context)
            .setListener(object : CourseWechatDialog.OnListener {
                // Opens WeChat and starts playing the file, so the sound plays while the user is
                // in that app.
                override fun onSelected(dialog: BaseDialog?) {
                    openWeChat()
                    startAudioWorker(filePath)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    // Cancelling opens HomeVoicePackageActivity with type 1. The QQ dialog uses 0
                    // and the game dialog uses 2.
                    var intent = Intent(getContext(), HomeVoicePackageActivity::class.java)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }
            }).show()
    }

    open fun showQQShareDialog(context: Context, filePath: String) {
        CourseQQDialog.Builder(context)
            .setListener(object : CourseQQDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {
                    openQQ()
                    startAudioWorker(filePath)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    var intent = Intent(getContext(), HomeVoicePackageActivity::class.java)
                    intent.putExtra("type", 0)
                    startActivity(intent)
                }
            }).show()
    }

    open fun showGameShareDialog(context: Context, filePath: String) {
        CourseFloatDialog.Builder(context)
            .setListener(object : CourseFloatDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {
                    // Playback starts before the float window is shown.
                    startAudioWorker(filePath)
                    FloatWindowLayout.getInstance().showFloatWindow()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    var intent = Intent(getContext(), HomeVoicePackageActivity::class.java)
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
            }).show()
    }

    open fun openFloat(context: Activity, filePath: String) {
        // Both the overlay permission and audio recording must be granted before the game share
        // dialog opens.
        if (!XXPermissions.isGranted(
                context,
                Permission.SYSTEM_ALERT_WINDOW,
                Permission.RECORD_AUDIO
            )
        ) {
            BaseHintMessageDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("开启录音和悬浮窗权限")
                .setBottomLeftText("取消")
                .setBottomRightText("去授权")
                .setListener(object : BaseHintMessageDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog) {
                        XXPermissions.with(context)
                            .permission(Permission.SYSTEM_ALERT_WINDOW, Permission.RECORD_AUDIO)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // A partial grant stops here without showing the dialog.
                                    if (allGranted) {
                                        showGameShareDialog(context, filePath)
                                    }
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // On denial, the permission settings page opens for the
                                    // permissions that were denied.
                                    XXPermissions.startPermissionActivity(context, permissions)
                                }
                            })
                    }
                })
                .show()
        } else {
            showGameShareDialog(context, filePath)
        }

    }

    /**
     * Does nothing by default. Subclasses that call downLoadApk override it to present the update.
     */
    protected open fun showUpdateDialog(updateVersionResponse: UpdateVersionResponse) {}

    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog that is still showing and cancels pending toasts, so neither outlives
        // the activity.
        if (isShowDialog) {
            hideDialog()
        }
        Toaster.cancel()
    }
}
