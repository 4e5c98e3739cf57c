/*
 * Robolectric tests of the first launch. The splash screen must show a consent dialog. Confirming
 * it must clear the stored first-start flags and run the app's initialisation. Cancelling must
 * finish the splash and leave the first-protocol flag set. Every test starts through firstStart,
 * which asserts the fresh-install state, launches the launcher intent and waits up to 3 s for a
 * dialog.
 */
package com.calvotix.vip

import android.widget.TextView
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.SplashActivity
import com.calvotix.vip.ad.AdManager
import com.calvotix.vip.app.utils.TUIKitConstants
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** App's first start shows the consent dialog; agreeing starts the SDKs, declining closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ConsentTest {

    private fun firstStart(): SplashActivity {
        // Precondition: the stored first-protocol flag is still set, as on a fresh install;
        // without it no consent dialog would be expected.
        assertTrue(SPUtils.isFirstProtocol)
        val splash = AppHost.launch(AppHost.launcherIntent()) as SplashActivity
        AppHost.run(3000) { AppHost.dialog() != null }
        return splash
    }

    @Test
    fun firstStartShowsConsentDialog() {
        firstStart()
        val dialog = AppHost.dialog()
        assertNotNull(dialog)
        // The dialog must contain the expected policy text somewhere among the shown texts.
        assertTrue(AppHost.texts().any { "隐私政策" in it })
    }

    @Test
    fun agreeStoresConsentAndStartsSdks() {
        firstStart()
        AppHost.tap(AppHost.dialog()!!.findViewById<TextView>(R.id.btn_confirm))
        // Waits for both visible results of initialisation, a non-empty background directory and
        // an existing ad manager, since they happen after the tap rather than during it.
        AppHost.run(3000) { File(TUIKitConstants.BACKGROUND_DIR).list()?.isNotEmpty() == true && AdManager.get() != null }
        assertFalse(SPUtils.isFirstProtocol)
        assertFalse(SPUtils.isFirst)
        // AppUtils.init ran: the background sounds are copied out of the assets and the ad manager is up.
        assertTrue(File(TUIKitConstants.BACKGROUND_DIR).list()!!.isNotEmpty())
        assertNotNull(AdManager.get())
    }

    @Test
    fun declineClosesTheApp() {
        val splash = firstStart()
        AppHost.tap(AppHost.dialog()!!.findViewById<TextView>(R.id.btn_cancel))
        AppHost.run(3000) { splash.isFinishing }
        assertTrue(splash.isFinishing)
        // Declining must leave the flag unchanged, so the dialog is due again on the next start.
        assertTrue(SPUtils.isFirstProtocol)
    }
}
