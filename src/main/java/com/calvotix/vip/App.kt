/*
 * Application subclass that sets up process-wide services at launch: logging, MMKV storage, the
 * shared context holder, AppManager and Toaster, in that order. The remaining SDK setup in
 * AppUtils.init is held back until SPUtils.isFirstProtocol reads false, so the first launches can
 * run without those services.
 */
package com.calvotix.vip

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.hjq.toast.Toaster
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.ext.SPUtils
import com.tencent.mmkv.MMKV

class App : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        initLogger()
        // MMKV.initialize must come before any MMKV read or write in the process, so it runs ahead
        // of every later step here.
        MMKV.initialize(this)
        AppContext.setContext(this)
        MultiDex.install(this)
        // 初始化 AppManager
        AppManager.getInstance().init(this)
        // 初始化 Toaster
        Toaster.init(this)
        // Third-party SDKs start here only when SPUtils.isFirstProtocol is false; while it stays
        // true, launch skips AppUtils.init entirely.
        if (!SPUtils.isFirstProtocol) AppUtils.init(this)
    }

    private fun initLogger() {
        // The format omits the thread line and stack-trace lines (methodCount 0) and uses a fixed
        // tag.
        val formatStrategy: FormatStrategy =
            PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag("变声器")
                .build()
        // 日志输出已关闭
        Logger.addLogAdapter(object : DiskLogAdapter(formatStrategy) {
            // Returning false for every priority and tag means this adapter writes nothing,
            // including the Logger.d calls in AppUtils.adSdkInit.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

}
