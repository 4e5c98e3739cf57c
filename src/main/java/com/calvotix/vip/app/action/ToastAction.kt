/*
 * Gives any implementing class default toast helpers that forward to the Toaster library: text,
 * any object or a resource id. It also offers two custom-layout toasts that are shown only when
 * the top activity holds the overlay permission.
 */
package com.calvotix.vip.app.action

import android.Manifest
import android.app.Activity
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.calvotix.vip.R
import com.calvotix.vip.app.manager.AppManager

interface ToastAction {
    /**
     * 显示 Toast
     */
    fun toast(text: CharSequence) {
        Toaster.show(text)
    }

    fun toast(text: Any?) {
        Toaster.show(text)
    }

    fun toast(id: Int) {
        Toaster.show(id)
    }


    fun toastCustomer() {
        // Throws when AppManager tracks no top activity, because the non-null assertion fails on
        // null; the activity is used only for the permission check.
        val activity: Activity = AppManager.getInstance().topActivity!!
        // Without the SYSTEM_ALERT_WINDOW grant nothing is shown, and there is no fallback toast.
        if (XXPermissions.isGranted(
                activity,
                Manifest.permission.SYSTEM_ALERT_WINDOW
            )
        ) {
            val params =
                ToastParams()
            params.text = "1"
            params.style = CustomToastStyle(R.layout.toast_custom_view_one)
            Toaster.show(params)
        }
    }

    fun toastPlayVoice() {
        // Same flow as toastCustomer; only the layout handed to CustomToastStyle differs.
        val activity: Activity = AppManager.getInstance().topActivity!!
        if (XXPermissions.isGranted(
                activity,
                Manifest.permission.SYSTEM_ALERT_WINDOW
            )
        ) {
            val params =
                ToastParams()
            params.text = "1"
            params.style = CustomToastStyle(R.layout.toast_custom_view_two)
            Toaster.show(params)
        }
    }

}
