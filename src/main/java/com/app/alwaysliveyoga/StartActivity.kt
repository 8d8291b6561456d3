/*
 * Runs the start screen: it creates the reminders notification channel, schedules the reminder
 * alarms through RemindersManager, and shows a four-page ViewPager with a spring dots indicator.
 * The channel is created before the alarms are scheduled, so the channel id that AlarmReceiver
 * posts on already exists when the earliest alarm fires, one minute later. Each launch calls
 * startReminder again, which cancels and re-sets the alarms on request codes 0, 1 and 2.
 */
package com.app.alwaysliveyoga

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.app.alwaysliveyoga.fragment.FirstFragment
import com.app.alwaysliveyoga.fragment.ForthFragment
import com.app.alwaysliveyoga.fragment.SecondFragment
import com.app.alwaysliveyoga.fragment.ThirdFragment
import com.app.alwaysliveyoga.receiver.RemindersManager
import com.borabor.threeinone.adapter.ViewPagerAdapter
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class StartActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        createNotificationsChannels()
        RemindersManager.startReminder(this)

        /* Create new instance of ViewPagerAdapter */
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        /* Initialize fragments and add them with their titles */
        viewPagerAdapter.addFragment(FirstFragment(),getString(R.string.countdown_timer))
        // All four pages are given the same countdown_timer string as their title.
        viewPagerAdapter.addFragment(SecondFragment(),getString(R.string.countdown_timer))
        viewPagerAdapter.addFragment(ThirdFragment(),getString(R.string.countdown_timer))
        viewPagerAdapter.addFragment(ForthFragment(),getString(R.string.countdown_timer))

        findViewById<ViewPager>(R.id.viewPagerStart).adapter = viewPagerAdapter

        /** Attach the dots indicator to the view pager */
        val viewPager: ViewPager =findViewById(R.id.viewPagerStart)
        val dotIndicator: SpringDotsIndicator =findViewById(R.id.dots_indicator)
        dotIndicator.attachTo(viewPager)
    }
    /**
     * Creates the reminders notification channel.
     */
    private fun createNotificationsChannels() {
        // NotificationChannel exists only from Android O, so older versions skip channel creation
        // and need no channel.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O) {
            val channel=NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH)
            val notificationManager=
                ContextCompat.getSystemService(this, NotificationManager::class.java)

            // The safe call skips creation if the system service is unavailable.
            notificationManager?.createNotificationChannel(channel)

        }
    }
}
