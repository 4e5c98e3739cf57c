/*
 * Top-level Android helpers for sharing a file to a hard-coded target app, launching installed
 * apps, and reading the install channel, version and ANDROID_ID. Other helpers validate phone
 * numbers, guard against null or empty values, pick or join list items, run coroutine countdowns
 * and show or hide the soft keyboard. Several of them use AppContext.getContext() instead of a
 * passed Context, so they need no caller context but start activities and look up resources
 * through the application. Each extension form calls the top-level function of the same name, and
 * its @JvmName is required because both would otherwise compile to the same JVM signature, with
 * the receiver becoming the first parameter.
 */
package com.calvotix.vip.ext

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.bytedance.hume.readapk.HumeSDK
import com.hjq.toast.Toaster
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.FileUtil
import com.tencent.vasdolly.helper.ChannelReaderUtil

import gdut.bsx.share2.Share2

import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 分享文件到QQ
 */
fun shareSystemToQQ(context: Context, filePath: String) {

    // Builds an explicit ACTION_SEND intent carrying the file's content URI from FileUtil, then
    // wraps it in a chooser.
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    // Setting the component sends the share straight to that one activity, so the target package
    // must be installed for the launch to succeed.
    shareIntent.component =
        ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
    // NEW_TASK lets a non-Activity context start the chooser.
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    shareIntent.putExtra(Intent.EXTRA_STREAM, FileUtil.getUriFromPath(filePath))
    shareIntent.type = "audio/*"

    // The chooser title is shown to the user. The URI, type and component travel in the wrapped
    // intent.
    context.startActivity(Intent.createChooser(shareIntent, "分享"))

}

/**
 * Parses this string as HTML into a styled Spanned, using legacy mode unless another flag is
 * passed.
 */
fun String.toHtml(flag: Int = Html.FROM_HTML_MODE_LEGACY): Spanned {
    return Html.fromHtml(this, flag)
}

/**
 * 获取设备唯一的ID
 *
 * @return android_id
 */
fun getAndroidId(context: Context): String {
    // Reads the ANDROID_ID secure setting through the given context's content resolver.
    return Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

/**
 * Maps the channel name read from the APK to a numeric string code. An empty or missing channel
 * gives "2", and an unrecognised non-empty one gives "1".
 */
fun getChannel(context: Context?): String {
    val channel = ChannelReaderUtil.getChannel(context)
    var type = "2"
    // "1" is set first so that a name with no matching branch keeps it.
    if (!TextUtils.isEmpty(channel)) {
        type = "1"
        when (channel) {
            "yingyongbao" -> type = "7"
            "oppo" -> type = "4"
            "vivo" -> type = "5"
            "baidu" -> type = "12"
            "huawei" -> type = "2"
            "honor" -> type = "3"
            "zhihu" -> type = "20"
            "xiaomi" -> type = "6"
            "ali" -> type = "11"
            "tencent" -> type = "24"
            "meizu" -> type = "8"
            "samsung" -> type = "9"
            "kuaishou" -> type = "19"
            "guanwang" -> type = "16"
            "360" -> type = "10"
            "appchina" -> type = "13"
            "juliang" -> {
                // For this channel only, a second channel value is read through HumeSDK, shadowing
                // the outer one. Example: "auto_100001" gives "21", and anything else, including
                // empty, gives "18".
                val channel = HumeSDK.getChannel(context)
                type = if (!TextUtils.isEmpty(channel) && channel == "auto_100001") {
                    "21"
                } else "18"
            }
            "invite" -> type = "15"
            "lianxiang" -> type = "14"
            "oppoShop" -> type = "23"
            "vivoShop" -> type = "22"
            else -> {

            }
        }
    }
    // Example: channel "oppo" gives "4", and channel "" gives "2".
    return type
}

/**
 * 获取app版本名
 *
 * @return 当前应用的版本名
 */
fun getVerName(): String {
    // Returns "" when the package lookup throws NameNotFoundException.
    var verName = ""
    try {
        verName = AppContext.getContext().getPackageManager()
            .getPackageInfo(AppContext.getContext().getPackageName(), 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return verName
}

/**
 * 获取app版本号
 *
 * @return 当前应用的版本号
 */
fun getVerCode(): String {
    // Same lookup as getVerName, returning the version code as a string, or "" on
    // NameNotFoundException.
    var verCode = ""
    try {
        verCode = AppContext.getContext().getPackageManager()
            .getPackageInfo(AppContext.getContext().getPackageName(), 0).versionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return verCode
}

/** The same, called on the context. */
@JvmName("isAppInstalledExt")
fun Context.isAppInstalled(packageName: String?): Boolean = isAppInstalled(this, packageName)

/**
 * True exactly when getPackageInfo finds the package, and false when it throws
 * NameNotFoundException.
 */
fun isAppInstalled(context: Context, packageName: String?): Boolean {
    val packageManager: PackageManager = context.getPackageManager()
    try {
        // The result is discarded. Only whether the call throws matters.
        packageManager.getPackageInfo(packageName!!, PackageManager.GET_ACTIVITIES)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

/**
 * 打开微信
 */
fun openWeChat() {
    try {
        val packageManager: PackageManager = AppContext.getContext().getPackageManager()
        val intent: Intent? = packageManager.getLaunchIntentForPackage("com.tencent.mm")
        // The launch intent is null when the package has no launcher activity or is not installed.
        // In that case nothing starts and no toast is shown.
        if (intent != null) {
            AppContext.getContext().startActivity(intent)
        }
    } catch (e: Exception) {
        // Shown only when starting the activity throws.
        Toaster.show("微信未安装")
    }
}

/**
 * 打开qq
 */
fun openQQ() {
    try {
        val packageManager = AppContext.getContext().packageManager
        val intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
        // Same flow as openWeChat: start only on a non-null launch intent, and toast only when the
        // launch throws.
        if (intent != null) {
            AppContext.getContext().startActivity(intent)
        }
    } catch (e: Exception) {
        Toaster.show("手机QQ未安装")
    }
}


/**
 * 判断手机号码是否合理
 *
 */
fun isMobileNO(s: String): Boolean {
    // Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9. Example:
    // "13812345678" matches, while "12812345678" and "1381234567" do not.
    val pattern: Pattern =
        Pattern.compile("^(13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])[0-9]{8}$")
    val matcher: Matcher = pattern.matcher(s)
    return matcher.matches()
}

/**
 * 对象非空时执行 notNullAction，否则执行 nullAction
 */
inline fun <T> T.notNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    // Any non-null receiver runs notNullAction with itself. nullAction defaults to doing nothing.
    if (this != null) notNullAction(this) else nullAction()
}

// 集合非空时执行 notNullAction，为 null 或空时执行 nullAction
inline fun <T> List<T>?.notNulls(notNullAction: (List<T>) -> Unit, nullAction: () -> Unit = {}) {
    // Both a null list and an empty list run nullAction, so notNullAction always gets at least one
    // element.
    if (this?.isNotEmpty() == true) notNullAction(this) else nullAction()
}

// Map 非空时执行 notNullAction，为 null 或空时执行 nullAction
inline fun <T> Map<T, T>?.notNulls(notNullAction: (Map<T, T>) -> Unit, nullAction: () -> Unit = {}) {
    // Same rule for maps: a null or empty map runs nullAction.
    if (this?.isNotEmpty() == true) notNullAction(this) else nullAction()
}

/**
 * 从列表中随机获取一个元素
 */
fun <T> getRandomElement(list: List<T>): T {
    // Throws NoSuchElementException instead of calling nextInt(0), which would throw
    // IllegalArgumentException.
    if (list.isEmpty()) {
        throw NoSuchElementException("List is empty. Cannot get a random element.")
    }

    // nextInt(size) returns 0 to size-1. Example: size 3 picks index 0, 1 or 2 with equal chance.
    return list[Random.nextInt(list.size)]
}

/** The same, called on the list. */
@JvmName("getRandomElementExt")
fun <T> List<T>.getRandomElement(): T = getRandomElement(this)


/**
 * Turns the stored login type into a display label. Any unlisted value, including null, falls to
 * the last branch.
 */
fun mobileType(): String {
    return when (SPUtils.loginType) {
        "alipay" -> {
            "支付宝登录"
        }
        "mobile_code" -> {
            "验证码登录"
        }
        "qq" -> {
            "QQ登录"
        }
        "wechat_mp" -> {
            "微信登录"
        }
        "mobile_password" -> {
            "密码登录"
        }
        else -> {
            "手机登录"
        }
    }
}

/**
 * 倒计时协程
 *
 * @param total 总时间
 * @param onTick 每秒回调
 * @param onFinish 结束回调
 */
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope//可以自定义scope
): Job {
    // Emits total down to 1, so total=3 ticks 3, 2, 1 about a second apart, then calls onFinish. A
    // total of 0 or less emits nothing, and onFinish runs at once.
    return flow {
        // flowOn moves only this emitting loop onto Main; onTick and onFinish are collected
        // within scope on Dispatchers.Main.
        for (i in total downTo 1) {
            emit(i)
            // The delay also follows the last emit, so onFinish comes about one second after the
            // final tick.
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Main)
        .onCompletion { onFinish() }
        .onEach { onTick(it) }
        .launchIn(scope + Dispatchers.Main)
}

/**
 * 倒计时
 * @param total
 * @param scope 依赖的对象 可以自定义也可以是      LifecycleOwner
 * @param onTick 计数
 * @param onStart 开始回调
 * @param onFinish 结束回调
 */
fun countDownCoroutines(
    total: Int,
    scope: CoroutineScope,
    onTick: (Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null
): Job {
    // Unlike the first overload, this one includes 0 and runs in the caller's scope without
    // forcing Main onto the collector. Example: total=3 ticks 3, 2, 1, 0 and finishes after about
    // four seconds.
    return flow {
        for (i in total downTo 0) {
            emit(i)
            delay(1000)
        }
    }
        .flowOn(Dispatchers.Main)
        .onStart { onStart?.invoke() }
        .onCompletion { onFinish?.invoke() }
        .onEach { onTick(it) }
        .launchIn(scope)
}


/**
 * Hides the keyboard for whatever window this EditText is attached to. If the view is detached,
 * its windowToken is null.
 */
fun EditText.hideKeyboard() {
    val inputMethodManager =
        AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard whether it was shown implicitly or by an explicit request.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * EditText弹出软键盘
 */
fun EditText.openKeyboard() {
    // Both flags are set before requestFocus, which cannot focus a view that is not focusable.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val imm =
        AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // showSoftInput acts only if this view is the one that now holds input focus.
    imm.showSoftInput(this, 0)
}

/**
 * 收起当前焦点所在窗口的软键盘
 */
fun Activity.hideOffKeyboard() {
    val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Nothing is hidden unless the input method is active and some view in this Activity holds
    // focus.
    if (inputmanger.isActive && this.currentFocus != null) {
        if (this.currentFocus?.windowToken != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown by an explicit user request open.
            inputmanger.hideSoftInputFromWindow(
                this.currentFocus?.windowToken, InputMethodManager
                    .HIDE_NOT_ALWAYS
            )
        }
    }
}


/**
 * 拼接字符串
 *
 * @param strings 要拼接的字符串列表
 * @return 拼接后的字符串
 */
fun concatenateList(strings: List<String>): String {
    // Joins the items with "," and no spaces. Example: ["a","b","c"] gives "a,b,c", and an empty
    // list gives "".
    val result = StringBuilder()

    for (i in strings.indices) {
        result.append(strings[i])
        // The comma is skipped after the last item, so the result never ends with one.
        if (i < strings.size - 1) {
            result.append(",")
        }
    }

    return result.toString()
}

/**
 * Resolves a colour resource through the application context, so activity theme overrides do not
 * apply.
 */
fun getColorExt(id: Int): Int =
    ContextCompat.getColor(AppContext.getContext(), id)

/** The same lookup, called on the colour's id. */
@JvmName("getColorExtExt")
fun Int.getColorExt(): Int = getColorExt(this)


/** The same mapping, called on the effect's name. */
@JvmName("getFmodTypeExt")
fun String.getFmodType(): Int = getFmodType(this)

fun getFmodType(name: String): Int {
    // Maps an effect name to its integer code. Any name not listed, including "", returns 0.
    return when (name) {
        "惊悚" -> {
            3
        }
        "搞怪" -> {
            4
        }
        "空灵" -> {
            5
        }
        "颤音" -> {
            7
        }
        "合唱团" -> {
            6
        }
        else -> {
            0
        }
    }
}


fun shareFileForWhichApp(context: Activity, filePath: String, appType: Int) {

    // appType 0 to 3 each choose a target package and activity, and any other value does nothing.
    // Both 0 and 2 share to the same package but to different activities, and likewise 1 and 3.
    when (appType) {
        0 -> {
            // The install check comes first because an explicit component in an absent package
            // cannot be launched. The toast tells the user instead.
            if (isAppInstalled(context, "com.tencent.mm")) {
                Share2.Builder(context)
                    .setContentType("*/*")
                    .setShareFileUri(FileUtil.getUriFromPath(filePath))
                    .setShareToComponent(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.tools.ShareImgUI"
                    )
                    .build()
                    .shareBySystem()
            } else {
                Toaster.show("请安装微信")
            }

        }
        1 -> {
            if (isAppInstalled(context, "com.tencent.mobileqq")) {
                Share2.Builder(context)
                    .setContentType("*/*")
                    .setShareFileUri(FileUtil.getUriFromPath(filePath))
                    .setShareToComponent(
                        "com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.JumpActivity"
                    )
                    .build()
                    .shareBySystem()
            } else {
                Toaster.show("请安装QQ")
            }
        }
        2 -> {
            if (isAppInstalled(context, "com.tencent.mm")) {
                Share2.Builder(context)
                    .setContentType("*/*")
                    .setShareFileUri(FileUtil.getUriFromPath(filePath))
                    .setShareToComponent(
                        "com.tencent.mm",
                        "com.tencent.mm.ui.tools.AddFavoriteUI"
                    )
                    .build()
                    .shareBySystem()
            } else {
                Toaster.show("请安装微信")
            }

        }
        3 -> {
            if (isAppInstalled(context, "com.tencent.mobileqq")) {
                Share2.Builder(context)
                    .setContentType("*/*")
                    .setShareFileUri(FileUtil.getUriFromPath(filePath))
                    .setShareToComponent(
                        "com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.qfileJumpActivity"
                    )
                    .build()
                    .shareBySystem()
            } else {
                Toaster.show("请安装QQ")
            }

        }
    }
}

/** The same, called on the list. */
@JvmName("concatenateListExt")
fun List<String>.concatenateList(): String = concatenateList(this)
