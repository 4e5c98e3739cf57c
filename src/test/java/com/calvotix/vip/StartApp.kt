package com.calvotix.vip

import android.content.ComponentName
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the manifest's launcher activity, or the one named by
 * -Dactivity=.ui.activity.X with -Dextras=key=value,key=value, lets the app's flow run for
 * -Dseconds (default 8), then prints the activity reached and its texts and saves
 * target/screen.png. -Dconsent=true starts as a user who already agreed to the privacy terms.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppHost.server
        if (System.getProperty("consent") == "true") AppHost.consentGiven()
        val app = RuntimeEnvironment.getApplication()
        val intent = System.getProperty("activity")?.let { name ->
            Intent().setComponent(ComponentName(app, if (name.startsWith(".")) app.packageName + name else name))
        } ?: AppHost.launcherIntent()
        System.getProperty("extras")?.split(',')?.filter { '=' in it }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            intent.putExtra(k, v.toIntOrNull() ?: v.toBooleanStrictOrNull() ?: v)
        }
        AppHost.launch(intent)
        AppHost.run((System.getProperty("seconds") ?: "8").toLong() * 1000)
        println("Activity: " + (AppHost.top?.javaClass?.name ?: "none"))
        AppHost.dialog()?.let { println("Dialog: " + it.javaClass.name) }
        println("Texts on screen:")
        AppHost.texts().forEach { println("  " + it) }
        val png = File("target/screen.png")
        runCatching { AppHost.screenshot(png) }
            .onSuccess { println("Screenshot: " + png.absolutePath) }
            .onFailure { println("Screenshot failed: $it") }
    }
}
