/*
 * Shows the main screen as a ViewPager whose adapter is given one CountdownTimerFragment page.
 */
package com.app.alwaysliveyoga

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.app.alwaysliveyoga.fragment.CountdownTimerFragment
import com.borabor.threeinone.adapter.ViewPagerAdapter

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)

        /* Initialize fragments and add them with their titles */
        viewPagerAdapter.addFragment(CountdownTimerFragment(),getString(R.string.countdown_timer))

        // The fragment is added before the adapter is attached, so the pager starts with its page
        // list filled.
        findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
    }
}
