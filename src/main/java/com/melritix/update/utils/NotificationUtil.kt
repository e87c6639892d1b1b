/*
 * Registers two notification channels with a NotificationManager and tells callers which one to
 * post to, taking both channel ids from the Channel enum.
 */
package com.melritix.update.utils

import android.app.NotificationChannel
import android.app.NotificationManager

class NotificationUtil {
    companion object {
        /**
         * Always the id of the high-importance channel.
         */
        @JvmStatic
        val channelId: String
            get() = Channel.CHANNEL1.value

        @JvmStatic
        fun addNotificationChannels(manager: NotificationManager) {
            val channels: MutableList<NotificationChannel> = ArrayList()
            var channel1: NotificationChannel = NotificationChannel(Channel.CHANNEL1.value,
                    "审批", NotificationManager.IMPORTANCE_HIGH)
            // Vibration is disabled only on the first channel.
            channel1.enableVibration(false);
            channels.add(channel1)
            var channel2: NotificationChannel = NotificationChannel(Channel.CHANNEL2.value,
                    "普通", NotificationManager.IMPORTANCE_DEFAULT)
            channels.add(channel2);
            // Registering an existing id again does not reset settings the user has changed.
            manager.createNotificationChannels(channels)
        }
    }
    enum class Channel(val value: String) {
        CHANNEL1("approval"),
        CHANNEL2("normal")
    }
}
