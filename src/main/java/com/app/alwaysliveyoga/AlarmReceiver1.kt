/*
 * Forwards each received broadcast to NotificationService1 by starting that service.
 */
package com.app.alwaysliveyoga

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

class AlarmReceiver1 : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val i = Intent(context, NotificationService1::class.java)
        // The data URI carries the current time in milliseconds, so successive intents differ in
        // their data.
        i.data = Uri.parse("custom://" + System.currentTimeMillis());

        // The safe call skips starting the service when the context is null.
        context?.startService(i)
    }
}
