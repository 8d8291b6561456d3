/*
 * Robolectric tests of StartActivity's onboarding. They check the pager's four pages and its dots
 * indicator, the links on two of the pages, and what opening the activity sets up for reminders.
 * JUnit makes a new instance for each test, so each test gets its own freshly built, started and
 * visible activity.
 */
package com.app.alwaysliveyoga

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.borabor.threeinone.adapter.ViewPagerAdapter
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * visible() attaches the decor view to a window so layout runs. Without it, pager.width would
     * be 0 and the fake drag would move nothing.
     */
    private val controller = Robolectric.buildActivity(StartActivity::class.java).setup().visible()
    private val activity = controller.get()
    private val pager = activity.findViewById<ViewPager>(R.id.viewPagerStart)

    private fun showPage(page: Int): View {
        pager.setCurrentItem(page, false)
        // Two seconds of looper time let the page's fragment create its view before requireView is
        // called, which throws if the fragment has no view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return (pager.adapter as ViewPagerAdapter).getItem(page).requireView()
    }

    @Test
    fun fourPagesFourDotsAndSwipingMovesTheSelectedDot() {
        val dots = activity.findViewById<SpringDotsIndicator>(R.id.dots_indicator)
        // The indicator's first child holds one stroke dot per page, and its second child is the
        // selected dot that slides over them.
        val strokeDots = dots.getChildAt(0) as ViewGroup
        val selectedDot = dots.getChildAt(1)
        assertEquals(4, pager.adapter!!.count)
        assertEquals(4, strokeDots.childCount)
        val start = selectedDot.translationX

        // A swipe of one page width to the left.
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width.toFloat())
        pager.endFakeDrag()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, pager.currentItem)
        val moved = strokeDots.getChildAt(1).left - strokeDots.getChildAt(0).left
        // The selected dot should have moved by the distance between the first two stroke dots,
        // within one pixel.
        assertEquals(moved.toFloat(), selectedDot.translationX - start, 1f)
    }

    @Test
    fun thirdPageLogoOpensTheStudioSite() {
        showPage(2).findViewById<View>(R.id.logo).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://www.studio.example"), opened.data)
    }

    @Test
    fun lastPageStartOpensTheTimer() {
        showPage(3).findViewById<View>(R.id.btnStart).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun startCreatesTheRemindersChannelAndSetsTheAlarms() {
        val manager = activity.getSystemService(NotificationManager::class.java)
        val channel = manager.getNotificationChannel(activity.getString(R.string.reminders_notification_channel_id))
        assertEquals(activity.getString(R.string.reminders_notification_channel_name), channel.name)
        val alarms = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        assertEquals(3, shadowOf(alarms).scheduledAlarms.size)
    }
}
