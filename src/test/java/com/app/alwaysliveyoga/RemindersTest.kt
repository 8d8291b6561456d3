/*
 * Robolectric tests of the reminder alarms and notifications. They check that RemindersManager
 * sets and cancels its alarms, that a fired alarm posts a notification opening StartActivity, and
 * that AlarmReceiver1 hands off to NotificationService1, which posts its own notification. Shadows
 * of the application's AlarmManager and NotificationManager record what was scheduled and posted.
 */
package com.app.alwaysliveyoga

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.app.alwaysliveyoga.receiver.RemindersManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Reads a trigger time as a local hour and minute in the default time zone; for example, 10:02
     * gives 10 to 2.
     */
    private fun hourAndMinute(millis: Long): Pair<Int, Int> {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        return calendar[Calendar.HOUR_OF_DAY] to calendar[Calendar.MINUTE]
    }

    @Test
    fun startSetsThreeDailyAlarmsOnceAndStopCancelsThem() {
        val now = System.currentTimeMillis()
        RemindersManager.startReminder(app)
        // A second call must not add alarms, since three are expected after both calls.
        RemindersManager.startReminder(app)

        val scheduled = alarms.scheduledAlarms
        assertEquals(3, scheduled.size)
        assertTrue(scheduled.all { it.intervalMs == AlarmManager.INTERVAL_DAY })
        val times = scheduled.map { hourAndMinute(it.triggerAtMs) }.toSet()
        assertTrue(times.containsAll(setOf(10 to 0, 10 to 2)))
        // One alarm is expected 60 to 65 seconds after now; the 5-second slack covers the time
        // spent between reading now and scheduling.
        assertTrue(scheduled.any { it.triggerAtMs - now in 60000L..65000L })

        RemindersManager.stopReminder(app)
        assertEquals(0, alarms.scheduledAlarms.size)
    }

    @Test
    fun firedAlarmPostsTheReminderThatOpensTheApp() {
        // Opening the app creates the channel and sets the alarms.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        // Sending the first scheduled alarm's PendingIntent delivers its broadcast as a firing
        // alarm would, and idling then runs the receiver.
        alarms.scheduledAlarms[0].operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val posted = notifications.allNotifications.single()
        assertEquals("Who Am I?", shadowOf(posted).contentTitle)
        assertEquals(app.getString(R.string.reminders_notification_channel_id), posted.channelId)
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun alarmReceiver1StartsTheServiceThatPostsItsNotification() {
        app.sendBroadcast(Intent(app, AlarmReceiver1::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(NotificationService1::class.java.name, started.component!!.className)

        // The service is built with the started intent and given a start command, as the system
        // would do after startService.
        Robolectric.buildService(NotificationService1::class.java, started).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        // Every looper Robolectric knows is drained, so work the service queued on another
        // thread's looper also runs before the check.
        ShadowLooper.getAllLoopers().forEach { shadowOf(it).idle() }

        val posted = notifications.allNotifications.single()
        assertEquals("Notif title", shadowOf(posted).contentTitle)
        assertEquals(app.getString(R.string.reminders_notification_channel_id), posted.channelId)
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
