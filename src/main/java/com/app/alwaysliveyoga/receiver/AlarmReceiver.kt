package com.app.alwaysliveyoga.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.app.alwaysliveyoga.R

/**
 * A BroadcastReceiver when receives the alarm Broadcast.
 *
 * It sends notification to the user saying that the reminder time has been reached.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The cast throws if the service lookup returns null.
        val notificationManager = ContextCompat.getSystemService(
            context,
            NotificationManager::class.java
        ) as NotificationManager
        // The channel id must match the one registered in StartActivity, or the notification is
        // not shown on API 26 and later.
        val reminderNotificationChannelId =
            context.getString(R.string.reminders_notification_channel_id)
        notificationManager.sendReminderNotification(context, reminderNotificationChannelId)
    }
}
