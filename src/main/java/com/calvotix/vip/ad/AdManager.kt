/*
 * Shows a timed screen ad to logged-in, non-VIP users by listening to every Activity lifecycle
 * event of the app. On resume of an unfiltered Activity, while the channel flag allows ads, it
 * posts a delayed task on the main-thread handler, and pausing that Activity cancels the task. So
 * an ad only fires if one Activity stays resumed for the whole interval. When the task fires, it
 * picks the mediation or plain screen-ad helper from a saved flag and loads an ad with this object
 * as click listener. The helper's show and close callbacks then drive isAdShowing, which blocks
 * new tasks until the ad closes.
 */
package com.calvotix.vip.ad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.calvotix.vip.ad.pangolin.AdMediationScreenUtils
import com.calvotix.vip.ad.pangolin.AdScreenUtils
import com.calvotix.vip.app.utils.LogUtils
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import java.util.LinkedHashSet

class AdManager private constructor(private val application: Application) :
    Application.ActivityLifecycleCallbacks, AdScreenClickListener {

    companion object {
        /**
         * Volatile plus the synchronized re-check in init gives double-checked creation, so only
         * one instance registers lifecycle callbacks.
         */
        @Volatile
        private var instance: AdManager? = null

        /**
         * 初始化广告管理器
         * @param application Application对象
         */
        fun init(application: Application): AdManager =
            instance ?: synchronized(this) {
                instance ?: AdManager(application).also {
                    instance = it
                    // Registration happens only on first creation; later init calls return the
                    // existing instance and ignore their argument.
                    application.registerActivityLifecycleCallbacks(it)
                }
            }

        /**
         * 获取广告管理器实例
         */
        fun get(): AdManager? = instance
    }

    // 活动相关
    private var currentActivity: Activity? = null

    // 广告状态相关
    private var isAdShowing = false
    /**
     * Starts at 0, so the interval check in shouldShowAd passes on the first fire.
     */
    private var lastAdShowTime = 0L
    private var adInterval = 10 * 1000L // 默认10秒
    private var adRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    // 黑名单适配
    private val filteredActivities = LinkedHashSet<String>()

    /**
     * 添加不需要显示广告的Activity到过滤列表
     * @param activityName Activity的完整类名
     */
    fun addFilteredActivity(activityName: String) {
        filteredActivities.add(activityName)
    }

    /**
     * 批量添加不需要显示广告的Activity
     */
    fun addFilteredActivities(vararg activityNames: String) {
        filteredActivities.addAll(activityNames)
    }

    /**
     * 从过滤列表中移除Activity
     * @param activityName Activity的完整类名
     */
    fun removeFilteredActivity(activityName: String) {
        filteredActivities.remove(activityName)
    }

    /**
     * 设置广告显示间隔时间（单位：秒）
     * @param interval 间隔时间，负数时使用默认的10
     */
    fun setAdInterval(interval: Long) {
        // The value is given in seconds: 5 gives 5000 ms and -3 falls back to 10000 ms. 0 stores
        // 0, which makes scheduleAdDisplay return at once and turns timed ads off.
        adInterval = if (interval >= 0) interval * 1000 else 10 * 1000L
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.debugError(activity.javaClass.name)
        // Not logged in or VIP means no task is scheduled at all.
        if (!isLogin() || isVip()){
            return
        }
        if (!isActivityFiltered(activity) && SPUtils.channelAdShow) {
            scheduleAdDisplay(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Any pause drops the pending task, so leaving an Activity before the delay ends shows
        // nothing.
        cancelAdDisplay()
    }

    override fun onActivityStopped(activity: Activity) {
        // Only clears the reference when the stopping Activity is the one last started, since the
        // next Activity can start before the previous one stops.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    /**
     * 检查Activity是否在过滤列表中
     */
    private fun isActivityFiltered(activity: Activity): Boolean =
        filteredActivities.contains(activity.javaClass.name)

    /**
     * 安排广告显示任务
     */
    private fun scheduleAdDisplay(activity: Activity) {
        // 如果已经在显示广告或间隔为0，不创建新的任务
        if (isAdShowing || adInterval <= 0) return

        // 取消可能存在的任务
        cancelAdDisplay()

        // 创建新的广告显示任务
        adRunnable = Runnable {
            LogUtils.debugError("1")
            // VIP is checked again because the status can change during the delay.
            if (shouldShowAd() && !isVip()) {
                showAd(activity)
                lastAdShowTime = System.currentTimeMillis()
                // Stays true until onAdClose, so scheduleAdDisplay and shouldShowAd refuse new ads
                // meanwhile.
                isAdShowing = true
            }
        }

        // 延迟执行广告显示任务
        handler.postDelayed(adRunnable!!, adInterval)
    }

    /**
     * 取消广告显示任务
     */
    private fun cancelAdDisplay() {
        adRunnable?.let { handler.removeCallbacks(it) }
        adRunnable = null
    }

    /**
     * 判断是否应该显示广告
     */
    private fun shouldShowAd(): Boolean {
        // 检查时间间隔是否已经满足
        return System.currentTimeMillis() - lastAdShowTime >= adInterval && !isAdShowing
    }

    /**
     * 显示广告
     * 获取封装后的广告工具类，设置点击监听器，加载广告
     */
    private fun showAd(activity: Activity) {
        // Both branches use the same init, listener, load sequence; the flag only picks which
        // singleton helper serves the ad.
        if (SPUtils.aggregationShow) {
            AdMediationScreenUtils.getInstance().apply {
                init(activity)
                setAdScreenClickListener(this@AdManager)
                loadAd(activity)
            }
        } else {
            AdScreenUtils.getInstance().apply {
                init(activity)
                setAdScreenClickListener(this@AdManager)
                loadAd(activity)
            }
        }
    }

    /**
     * 广告展示回调
     * 广告被展示时调用，取消可能存在的后续广告任务
     */
    override fun onAdScreenShow() {
        if (SPUtils.aggregationShow) {
            // The helper calls back here once its ad is ready, and showing is then asked of the
            // same helper chosen in showAd.
            AdMediationScreenUtils.getInstance().showAd()
        } else {
            AdScreenUtils.getInstance().showAd()
        }
        cancelAdDisplay()
    }

    /**
     * 广告关闭回调
     * 更新广告状态
     */
    override fun onAdClose() {
        // Without this callback isAdShowing stays true and no later ad is ever scheduled.
        isAdShowing = false
    }

    /**
     * 注销广告处理器，释放资源
     */
    fun destroy() {
        cancelAdDisplay()
        application.unregisterActivityLifecycleCallbacks(this)
        // Clearing the singleton lets a later init build and register a fresh manager.
        instance = null
        isAdShowing = false
        filteredActivities.clear()
    }
}
