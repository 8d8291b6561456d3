@file:JvmName("AlarmReceiverKt")

package com.app.alwaysliveyoga.receiver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.app.alwaysliveyoga.R
import com.app.alwaysliveyoga.StartActivity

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
