package com.app.alwaysliveyoga.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.alwaysliveyoga.R
import com.app.alwaysliveyoga.StartActivity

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

/**
 * The same id serves as the notification id and the PendingIntent request code, so each reminder
 * replaces the previous one.
 */
const val NOTIFICATION_ID = 1

/**
 * Builds and delivers the notification.
 *
 * @param applicationContext, context used to build the notification.
 */
fun NotificationManager.sendReminderNotification(
    applicationContext: Context,
    channelId: String
) {
    // FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this request code and refreshes
    // its extras.
    val contentIntent = Intent(applicationContext, StartActivity::class.java)
    // Creating pending intent to open the app when notification is clicked
    val contentPendingIntent =
        PendingIntent.getActivity(
            applicationContext,
            NOTIFICATION_ID,
            contentIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

    val builder =
        NotificationCompat.Builder(
            applicationContext,
            channelId
        )
            .setContentTitle("Who Am I?")
            .setSmallIcon(R.drawable.rmiconn)
            .setContentIntent(
                contentPendingIntent
            ) // Setting pending intent to the notification, so that when it is clicked, app is open.

            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)

    // Creating notification
    notify(
        NOTIFICATION_ID,
        builder.build()
    )
}
