/*
 * Builds and posts one reminder notification each time an intent reaches this background service,
 * and tapping it opens MainActivity. onHandleIntent runs on the IntentService worker thread. It
 * gets the notification manager, wraps a MainActivity intent in a PendingIntent, builds the
 * notification on the reminders channel, adds legacy flags, then posts it under a fixed id.
 * Because the id never changes, a new post replaces the previous notification instead of stacking.
 */
package com.app.alwaysliveyoga;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class NotificationService1 extends IntentService {
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private static int NOTIFICATION_ID = 1;
    Notification notification;

    /**
     * The no-argument constructor that the platform calls to create this service.
     */
    public NotificationService1() {
        super("NotificationService1");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Context context = this.getApplicationContext();
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        Intent mIntent = new Intent(this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("test", "test");
        mIntent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every run and
        // only refreshes its extras.
        pendingIntent = PendingIntent.getActivity(context, 0, mIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Resources resources = this.getResources();

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        notification = new NotificationCompat.Builder(this,
                getString(R.string.reminders_notification_channel_id))
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo))
                .setTicker("ticker value")
                .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_MAX).setSound(alarmSound)
                .setContentTitle("Notif title")
                .setContentText("Text").build();

        // OR-ing keeps the bits the builder already set, such as auto-cancel, and adds lights,
        // sound and vibration on top.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notification.ledARGB = 0xffffa500;
        // The LED blinks 800 ms on and 1000 ms off, a 1.8 s cycle.
        notification.ledOnMS = 800;
        notification.ledOffMS = 1000;
        notificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID,
                notification);
        Log.i("notif", "Notifications sent.");
    }
}
