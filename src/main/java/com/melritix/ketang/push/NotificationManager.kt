package com.melritix.ketang.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.melritix.ketang.R
import java.util.Random

/**
 * Top-level constant; Java callers reach it as NotificationManagerKt.PUSH_ALIAS_TYPE.
 */
const val PUSH_ALIAS_TYPE = "chaoxunuid"

object NotificationManager {

    enum class Channel(val value: String) {
        CHANNEL1("approval"), // 审批类
        CHANNEL2("normal")    // 普通类
    }

    fun sendNotification(context: Context, title: String, desc: String, intent: Intent) {
        val notifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        // Channels exist only from API 26. Re-creating an existing channel id keeps its current
        // importance, so repeat calls are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notifyManager.notificationChannels.size <= 5) {
            initNotificationChannels(notifyManager)
        }
        // Every push is posted on the approval channel. CHANNEL2 is created but never used here.
        // A random id in 0..9999 gives each push its own entry. Two pushes drawing the same id
        // replace each other.
        val id = Random().nextInt(10000)
        val notification = createNotification(context, title, desc, Channel.CHANNEL1.value, intent, id)
        notifyManager.notify(id, notification)
    }

    private fun initNotificationChannels(notificationManager: android.app.NotificationManager) {
        val mChannels = ArrayList<NotificationChannel>()
        // Importance is fixed once the channel exists; changing it here won't affect installed
        // apps.
        val channel = NotificationChannel(Channel.CHANNEL1.value, "审批", android.app.NotificationManager.IMPORTANCE_HIGH)
        mChannels.add(channel)
        val channel2 = NotificationChannel(Channel.CHANNEL2.value, "普通", android.app.NotificationManager.IMPORTANCE_MIN)
        mChannels.add(channel2)
        notificationManager.createNotificationChannels(mChannels)
    }

    private fun createNotification(context: Context, title: String, desc: String, channelId: String, intent: Intent, requestCode: Int): Notification {
        // Each notification's PendingIntent has its own request code, so FLAG_UPDATE_CURRENT does
        // not rewrite the extras (the url) of an earlier notification.
        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(desc)
                .setTicker(title)
                .setContentIntent(PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
        // Priority matters only below API 26; on newer versions the channel importance decides.
        builder.priority = NotificationCompat.PRIORITY_HIGH

        return builder.build()
    }
}
