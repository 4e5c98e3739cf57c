/*
 * Started through the companion's startForegroundService, the service has to call startForeground
 * soon afterwards, which onStartCommand does with a low-importance, ongoing notification. The
 * companion's stopService ends it, and binding is refused by returning null.
 */
package com.calvotix.vip.work

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.calvotix.vip.R

/**
 * Foreground service held while a float window is shown, so the float views
 * may keep recording through AudioPlayer while the app is in the background.
 */
class AudioRecordService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; creating one again with the same id leaves
        // it in place, so every start may repeat it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "录音", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("悬浮窗录音中")
            .setOngoing(true)
            .build()
        // Needed after ContextCompat.startForegroundService on API 26 and later, where the system
        // ends an app that never promotes its started service.
        startForeground(NOTIFICATION_ID, notification)
        // If the process is killed, the system does not restart the service; it runs again only on
        // a new start call.
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "audio_record"
        private const val NOTIFICATION_ID = 1001

        fun startForegroundService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, AudioRecordService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, AudioRecordService::class.java))
        }
    }
}
