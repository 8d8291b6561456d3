package com.app.alwaysliveyoga.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.Calendar

/**
 * Schedules the daily reminder alarms.
 */
object RemindersManager {
    const val REMINDER_NOTIFICATION_REQUEST_CODE = 123
    /**
     * fun to TURN ON reminders.
     */
    fun startReminder(
        context: Context,
        reminderTime: String = "19:07",  //dailyTime
        reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE
    ) {

        // Each alarm has a request code of its own (setFor10plus 0, setFor10 1, setForNow 2), so
        // none replaces another.
        setForNow(context)
        setFor10(context)
        setFor10plus(context)
    }
    private fun setFor10plus(context:Context) {
        // Set the alarm to trigger notification based on time set
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifyIntent = Intent(context, AlarmReceiver::class.java)
        val alarmPendingIntent =
            PendingIntent.getBroadcast(context.applicationContext, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // First cancel current & destroy pending intent if exists
        alarmManager.cancel(alarmPendingIntent)

        // Creating calendar for the next trigger time
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        // The time is built in the device's default time zone. Milliseconds keep their current
        // value, so the trigger falls up to a second past 10:02:00.
        calendar[Calendar.HOUR_OF_DAY] =10
        calendar[Calendar.MINUTE] = 2
        calendar[Calendar.SECOND] = 0

        // If 10:02 has already passed today, the first trigger moves to tomorrow so the alarm does
        // not fire at once for a past time.
        if (now.after(calendar)) {
            Log.d("Hey", "Added a day")
            calendar.add(Calendar.DATE, 1)
        }

        // setRepeating is inexact from API 19, so the system may delay delivery.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmPendingIntent
        )
        Log.d("Alarm", "Alarms set for everyday 10:02 am.")

    }
    private fun setForNow(context: Context) {
        // Set the alarm to trigger notification based on time set
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifyIntent = Intent(context, AlarmReceiver::class.java)
        val alarmPendingIntent =
            PendingIntent.getBroadcast(context.applicationContext, 2, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // First cancel current & destroy pending intent if exists
        alarmManager.cancel(alarmPendingIntent)

        // Creating calendar for the next trigger time
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        // The trigger is one minute from now and repeats at that time of day, so the later check
        // on now never adds a day.
        calendar.add(Calendar.MINUTE,1)

        if (now.after(calendar)) {
            Log.d("Hey", "Added a day for now also")
            calendar.add(Calendar.DATE, 1)
        }

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmPendingIntent
        )
        Log.d("Alarm", "Alarms set for after 1 minute.")

    }
    private fun setFor10(context: Context) {
        // Set the alarm to trigger notification based on time set
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifyIntent = Intent(context, AlarmReceiver::class.java)
        // Request code 1 keeps this alarm apart from those on request codes 0 and 2, so each stays
        // scheduled.
        val alarmPendingIntent =
            PendingIntent.getBroadcast(context.applicationContext, 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // First cancel current & destroy pending intent if exists
        alarmManager.cancel(alarmPendingIntent)

        // Creating calendar for the next trigger time
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 10
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        if (now.after(calendar)) {
            Log.d("Hey", "Added a day")
            calendar.add(Calendar.DATE, 1)
        }

        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmPendingIntent
        )
        Log.d("Alarm", "Alarms set for everyday 10 am.")

    }

    /**
     * fun to TURN OFF reminders.
     */
    fun stopReminder(context: Context, reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE) {
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notifyIntent = Intent(context, AlarmReceiver::class.java)
        // Cancels the alarms on request codes 0, 1 and 2 that startReminder sets.
        for (requestCode in 0..2) {
            val alarmPendingIntent =
                PendingIntent.getBroadcast(context, requestCode, notifyIntent, 0)

            // If alarm pending intent exists, cancel it & destroy it
            alarmManager.cancel(alarmPendingIntent)
        }
    }
}
