/*
 * Builds an in-app update dialog that shows the version and release notes from an
 * UpdateVersionResponse and, on update or confirm, requests the install-packages permission before
 * installing or downloading. A previously downloaded APK at path is installed only if its MD5
 * equals apkMd5 from mUpdateVersionResponse, a public field that callers assign separately from
 * setBean. Otherwise the file is deleted and DownloadManager fetches the APK, driving the progress
 * bar until the dialog dismisses itself. setBean must run before any click, since it supplies the
 * download URL and the force-update layout.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.UpdateVersionResponse
import com.calvotix.vip.app.utils.ApkUtil
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.MD5Utils
import com.calvotix.vip.app.widget.ZzHorizontalProgressBar
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import java.io.File

class UpdateDialog {
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context){

        private val mTvVersionName by lazy { findViewById<TextView>(R.id.tv_version_name) }
        private val mTvContent by lazy { findViewById<TextView>(R.id.tv_content) }
        private val mViewForceUpdate by lazy { findViewById<LinearLayout>(R.id.view_force_Update) }
        private val mBtnSkin by lazy { findViewById<ShapeTextView>(R.id.btn_skin) }
        private val mBtnConfirm by lazy { findViewById<ShapeTextView>(R.id.btn_confirm) }
        private val mBtnUpdate by lazy { findViewById<ShapeTextView>(R.id.btn_update) }
        private val mProgressBar by lazy { findViewById<ZzHorizontalProgressBar>(R.id.progress_bar) }
        private val mTvUpdateHint by lazy { findViewById<TextView>(R.id.tv_update_hint) }


        /**
         * Optional callbacks; the skip button notifies it only when set, but the post-settings
         * path dereferences it with !! and throws if it is null.
         */
        private var mListener: OnListener? = null
        /**
         * Stays empty until setBean runs, and an empty value fails the .apk check in onClick.
         */
        private var downLoadUrl = ""
        /**
         * Location of an earlier download; when it is empty, every apply goes straight to
         * downLoadFile.
         */
        var path = ""
        var mUpdateVersionResponse: UpdateVersionResponse?=null
        /**
         * Kept after downLoadFile so the skip button can cancel a running download.
         */
        private var manager: DownloadManager? = null
        init {
            // The content view must be set first, because the lazy view lookups used just below
            // resolve against it.
            setContentView(R.layout.dialog_update)
            setGravity(Gravity.CENTER)
            setOnClickListener(mBtnUpdate, mBtnConfirm, mBtnSkin)
            // The bar works in percent, matching the 0 to 100 value computed in downloading.
            mProgressBar.max=100
            mProgressBar.progress=0
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        fun setDownLoadPath(path:String): Builder {
            this.path=path
            return this
        }

        fun setBean(bean: UpdateVersionResponse): Builder {
            downLoadUrl = bean.fullDownUrl
            mTvVersionName.text = "版本：${bean.appVersion}"
            mTvContent.text = bean.content
            // Only forceUpdate == 1 makes the dialog uncancelable, hides the view_force_Update
            // container and shows the single update button; any other value does the reverse.
            if (bean.forceUpdate == 1) {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                mViewForceUpdate.gone()
                mBtnUpdate.visible()
            } else {
                mViewForceUpdate.visible()
                mBtnUpdate.gone()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
            // Sets the shared SPUtils.updateDialog flag to true every time a bean is applied.
            SPUtils.updateDialog = true
            return this
        }

        /**
         * The annotation guards against repeated taps starting several permission requests or
         * downloads.
         */
        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_confirm, R.id.btn_update -> {
                    // Only a URL whose text ends exactly in .apk passes; for example, one ending
                    // in .apk?v=2 is rejected with a toast.
                    if (!downLoadUrl.endsWith(".apk")) {
                        Toaster.show("无效的更新地址")
                        return
                    } else {
                        apply()
                    }

                }
                R.id.btn_skin -> {
                    dismiss()
                    // Without a listener, skip only dismisses and leaves any download started by
                    // downLoadFile running.
                    if (mListener == null) return
                    manager?.cancel()
                    mListener?.onCancel(getDialog())
                }
                else -> {}

            }

        }

        private fun apply(){
            // Permission results arrive asynchronously, so both the install and download paths run
            // inside these callbacks.
            XXPermissions.with(getContext()).permission(Permission.REQUEST_INSTALL_PACKAGES).request(object :OnPermissionCallback{

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // With a partial grant (all false), nothing happens and the dialog stays as it
                    // is.
                    if (all){

                        if (!TextUtils.isEmpty(path)){
                            val file=File(path)
                            if (file.exists()){
                                val md5 = MD5Utils.fileToMD5(file)
                                // Unless the MD5 matches exactly, the stale file is deleted first,
                                // so the download starts from an empty path.
                                if (md5==mUpdateVersionResponse?.apkMd5){
                                    ApkUtil.installApk(getContext(),"com.calvotix.vip.fileProvider", file)
                                }else{
                                    file.delete()
                                    downLoadFile()
                                }
                            }else{
                                downLoadFile()
                            }
                        }else{
                            downLoadFile()
                        }
                    }
                }

                // A denial opens an explanatory dialog whose right button sends the user to the
                // system permission screen.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    BaseHintMessageDialog.Builder(getContext()).apply {
                        setTitle("权限申请")
                        setMessage("开启安装权限，以便您可以更新最新版本应用")
                        setBottomLeftText("取消")
                        setBottomRightText("去授权")
                        setListener(object : BaseHintMessageDialog.OnListener{
                            override fun onSelected(dialog: BaseDialog) {
                                // Back from the settings page: install or download with this update dialog
                                XXPermissions.startPermissionActivity(this@Builder.getActivity()!!, permissions){
                                    // Throws if setListener was never called with a non-null
                                    // listener.
                                    mListener!!.onSelected(this@Builder.getDialog())
                                    if (!TextUtils.isEmpty(path)){
                                        val file=File(path)
                                        if (file.exists()){
                                            val md5 = MD5Utils.fileToMD5(file)
                                            if (md5==mUpdateVersionResponse?.apkMd5){
                                                ApkUtil.installApk(this@Builder.getContext(),"com.calvotix.vip.fileProvider", file)
                                            }else{
                                                file.delete()
                                                downLoadFile()
                                            }
                                        }else{
                                            downLoadFile()
                                        }
                                    }else{
                                        downLoadFile()
                                    }

                                }
                            }
                        })
                        show()
                    }

                }

            })
        }

        private fun downLoadFile(){
            // getActivity()!! requires the dialog to be attached to an activity.
            val builder = DownloadManager.Builder(getActivity()!!)
            builder.apkUrl(downLoadUrl)
            builder.apkName("悟空变声器.apk")
            builder.onDownloadListener(object : OnDownloadListenerAdapter() {
                override fun downloading(max: Int, progress: Int) {
                    super.downloading(max, progress)
                    // Doubles avoid integer division; for example, progress 1,500,000 of max
                    // 2,000,000 gives 0.75 * 100 = 75.
                    val curr= (progress.toDouble() / max.toDouble()*100).toInt()
                    mProgressBar.visible()
                    mViewForceUpdate?.gone()
                    mProgressBar?.progress=curr
                    // Only a value of 100 passes. The 500 ms delay lets the full bar be seen
                    // before dismissing, and every callback reporting 100 posts another dismiss.
                    if (curr>99){
                        BackgroundTasks.getInstance().postDelayed({
                            dismiss()
                        },500)
                    }

                }
            })
            builder.smallIcon(R.drawable.ic_launcher)
            // Stored before download() so that skip can cancel this download.
            manager=builder.build()
            manager?.download()
        }


    }

    /**
     * Callbacks for the update dialog's outcome.
     */
    interface OnListener {

        fun onSelected(dialog: BaseDialog?)

        /**
         * 操作取消
         */
        fun onCancel(dialog: BaseDialog?) {}
    }
}
