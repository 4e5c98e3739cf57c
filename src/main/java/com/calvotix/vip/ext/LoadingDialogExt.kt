package com.calvotix.vip.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.calvotix.vip.app.dialog.WaitDialog
import com.calvotix.vip.base.BaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// The one wait dialog on screen; requests of every page share it.
private var loadingDialog: BaseDialog? = null

/** Shows the wait dialog with message; cancelling it cancels coroutineScope's request. */
fun Activity.showLoadingExt(message: String = "", coroutineScope: CoroutineScope? = null) {
    if (isFinishing || isDestroyed || loadingDialog?.isShowing == true) return
    loadingDialog = WaitDialog.Builder(this).setMessage(message).create().apply {
        setOnCancelListener { coroutineScope?.cancel() }
        show()
    }
}

fun Fragment.showLoadingExt(message: String = "", coroutineScope: CoroutineScope? = null) {
    activity?.showLoadingExt(message, coroutineScope)
}

fun dismissLoadingExt() {
    // Its window may already be gone with a finished page.
    runCatching { loadingDialog?.takeIf { it.isShowing }?.dismiss() }
    loadingDialog = null
}
