/*
 * Inflates a view binding found by reflection on the subclass's type argument, then runs a fixed
 * setup sequence from onCreate. The screen registers with the event bus on creation and
 * unregisters on destroy. A counter pairs showDialog and hideDialog calls, so the wait dialog
 * appears after a 300 ms delay and closes only once every show has been matched by a hide.
 * Subclasses must supply initView and initData, plus showLoading and dismissLoading from
 * BaseIView, which this class leaves unimplemented.
 */
package com.calvotix.vip.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import com.calvotix.vip.app.action.ActivityAction
import com.calvotix.vip.app.action.BundleAction
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.action.HandlerAction
import com.calvotix.vip.app.action.KeyboardAction
import com.calvotix.vip.app.action.ToastAction
import com.calvotix.vip.app.dialog.WaitDialog
import com.calvotix.vip.app.utils.EventBusManager
import com.calvotix.vip.ext.saveAsUnChecked
import com.calvotix.vip.http.LoadStatusEntity
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<DB : ViewBinding> : AppCompatActivity(), ActivityAction,
    ClickAction, HandlerAction, BundleAction, KeyboardAction, BaseIView, ToastAction {


    /**
     * Assigned in initLayout during onCreate; reading it before then throws, because it is
     * lateinit.
     */
    lateinit var binding: DB


    /** 加载对话框  */
    private var dialog: BaseDialog? = null

    /** 对话框数量  */
    private var dialogCount = 0


    /**
     * These toast overrides only forward to the ToastAction defaults.
     */
    override fun toast(id: Int) {
        super.toast(id)
    }

    override fun toast(text: CharSequence) {
        super.toast(text)
    }

    override fun toast(objects: Any?) {
        super.toast(objects)
    }

    override fun toastCustomer() {
        super.toastCustomer()
    }

    override fun toastPlayVoice() {
        super.toastPlayVoice()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the setup sequence runs, and onDestroy undoes it.
        EventBusManager.getInstance().register(this)
        // 初始化入口
        initActivity()
    }


    protected open fun onInit() {
    }

    /**
     * Order matters: initLayout creates the binding that initView, initData, the observers and the
     * item clicks all rely on.
     */
    protected open fun initActivity() {
        initLayout()
        initView()
        initData()
        createObserver()
        initItemClick()
    }

    /**
     * 是否开启窗口安全配置
     */
    open fun isSecureEnable(): Boolean {
        return true
    }

    /**
     * 是否正在显示等待对话框
     */
    open val isShowDialog: Boolean
        get() = if (dialog != null) {
            // False while no dialog has been built yet.
            dialog!!.isShowing
        } else false


    /**
     * A failed request is reported as a toast of the entity's error message; subclasses may
     * override this.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        Toaster.show(loadStatus.errorMessage)
    }

    /**
     * 初始化布局(viewbinding模式)
     */
    protected open fun initLayout() {
        // The direct superclass of the concrete class must be a parameterized type whose first
        // argument is the binding class, otherwise this cast or the cast below throws.
        val parameterizedType = javaClass.genericSuperclass as ParameterizedType
        val clazz =
            parameterizedType.actualTypeArguments[0] as Class<DB>
        // Generated binding classes expose a static inflate(LayoutInflater), so invoke gets a null
        // receiver.
        val method = clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
        binding = method.invoke(null, layoutInflater)!!.saveAsUnChecked()
        setContentView(binding.root)
        initSoftKeyboard()
    }


    /**
     * 初始化软键盘
     */
    protected open fun initSoftKeyboard() {
        // 点击外部隐藏软键盘，提升用户体验
        contentView?.setOnClickListener { v ->
            hideKeyboard(currentFocus)

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().unregister(this)
        removeCallbacks()
        if (dialog != null) {
            dialog = null
        }
        dialogCount = 0
    }

    override fun finish() {
        super.finish()
        // Activity 销毁的时候隐藏软键盘，避免出现窗口泄漏的问题
        hideKeyboard(currentFocus)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 替换当前 Activity 的 Intent，避免 getIntent 的数据不同步
        setIntent(intent)
    }

    override fun getBundle(): Bundle? {
        return intent.extras
    }

    /**
     * 获取 ContentView
     */
    open val contentView: ViewGroup?
        get() = findViewById(android.R.id.content)

    override fun getContext(): Context {
        return this
    }

    override fun startActivity(intent: Intent) {
        // The qualified super selects the activity's implementation.
        super<AppCompatActivity>.startActivity(intent)
    }


    /**
     * 显示加载对话框
     */
    open fun showDialog() {
        // Calls on a closing screen are ignored and are not counted.
        if (isFinishing || isDestroyed) {
            return
        }
        // Example: two showDialog calls followed by one hideDialog leave the count at 1, so the
        // dialog stays; a second hideDialog brings it to 0 and dismisses it.
        dialogCount++
        postDelayed({
            // 判断当前对话框的数量是否大于0，如果大于0则显示对话框，否则不显示
            // 可能这个呼吁在执行 hideDialog 隐藏对话框的时候，WaitDialog 还没有延迟弹出
            if (dialogCount > 0) {
                // 显示对话框
                if (!isFinishing && !isDestroyed) {
                    // Built once, then reused by later calls.
                    if (dialog == null) {
                        dialog = WaitDialog.Builder(this)
                            .setCancelable(false)
                            .create()
                    }
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
            }
        }, 300)
    }

    /**
     * 显示加载对话框
     */
    open fun showDialog(title: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        dialogCount++
        postDelayed({
            // 判断当前对话框的数量是否大于0，如果大于0则显示对话框，否则不显示
            // 可能这个呼吁在执行 hideDialog 隐藏对话框的时候，WaitDialog 还没有延迟弹出
            if (dialogCount > 0) {
                // 显示对话框
                if (!isFinishing && !isDestroyed) {
                    // The title is applied only when this call builds the dialog; an existing
                    // dialog keeps its earlier message.
                    if (dialog == null) {
                        dialog = WaitDialog.Builder(this)
                            .setMessage(title)
                            .setCancelable(false)
                            .create()
                    }
                    if (!dialog!!.isShowing) {
                        dialog!!.show()
                    }
                }
            }
        }, 300)
    }

    /**
     * 隐藏加载对话框
     */
    open fun hideDialog() {
        if (isFinishing || isDestroyed) {
            return
        }
        // The guard keeps the count from going negative when hides outnumber shows.
        if (dialogCount > 0) {
            dialogCount--
        }
        if (dialogCount != 0) {
            return
        }
        // Example: a hide within 300 ms of the only show drops the count to 0 while the dialog is
        // still null, so this returns, and the delayed show then skips because the count is 0.
        if (dialog == null) {
            return
        }
        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * 观察者初始化
     */
    protected open fun createObserver() {

    }

    /**
     * 初始化View
     */
    protected abstract fun initView()


    /**
     * 初始化数据
     */
    protected abstract fun initData()


    /**
     * 初始化Item点击事件
     */
    protected open fun initItemClick() {
    }


}
