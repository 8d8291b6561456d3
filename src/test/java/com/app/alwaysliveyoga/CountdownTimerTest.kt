/*
 * Robolectric tests that drive MainActivity's countdown screen through its views. They cover the
 * step panels with their next and back buttons, the sound picker, start and pause, the beeps the
 * countdown plays, and how its state is restored after a stop and restart. The PlayedSounds shadow
 * records each sound. Time moves on by idling the main looper, whose clock Robolectric advances
 * without waiting.
 */
package com.app.alwaysliveyoga

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayedSounds::class])
class CountdownTimerTest {
    /**
     * Panel ids in step order. shownPanel relies on exactly one of them being visible, and the
     * navigation test indexes this list to know which panel should follow each click.
     */
    private val panels = listOf(
        R.id.clTotalMeditation, R.id.clSound, R.id.clInterval,
        R.id.clIntervalBefore, R.id.clIntervalAfter, R.id.clTimer
    )

    @Before
    fun playableSounds() {
        // ShadowMediaPlayer needs media info for a data source before that source can be prepared.
        // This provider returns a default MediaInfo for every source, so any raw sound can play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // played is a static list, so it must be emptied before each test; otherwise sounds from
        // earlier tests would be counted.
        PlayedSounds.played.clear()
    }

    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity by lazy { controller.setup().get() }

    private fun view(id: Int): View = activity.findViewById(id)
    private fun click(id: Int) = assertTrue(view(id).performClick())
    private fun shownPanel() = panels.single { view(it).visibility == View.VISIBLE }
    private fun shownTime() = (view(R.id.tvCountdownTimer) as TextView).text.toString()
    private fun seconds(time: String) = time.split(":").map { it.toInt() }.let { (h, m, s) -> h * 3600 + m * 60 + s }
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun progress(id: Int) = (view(id) as SeekBar).progress

    /** Total minutes, interval minutes, and the before and after beep rates in seconds. */
    private fun configure(total: Int, interval: Int, before: Int, after: Int) {
        (view(R.id.sbMinuteTM) as SeekBar).progress = total
        click(R.id.btnNextTM)
        click(R.id.btnNextSound)
        (view(R.id.sbMinuteInterval) as SeekBar).progress = interval
        click(R.id.btnNextInterval)
        (view(R.id.sbMinuteIntervalBefore) as SeekBar).progress = before
        click(R.id.btnNextIntervalBefore)
        (view(R.id.sbMinuteIntervalAfter) as SeekBar).progress = after
        click(R.id.btnNextIntervalAfter)
    }

    /** Runs a two-minute countdown for 20 seconds, pauses it and returns the time shown. */
    private fun runThenPause(): String {
        configure(total = 2, interval = 1, before = 10, after = 5)
        click(R.id.fabStartCD)
        idle(20)
        click(R.id.fabPauseCD)
        return shownTime()
    }

    private fun leaveAndComeBack(between: () -> Unit = {}) {
        // Drives the same activity instance through onPause and onStop, then onRestart and
        // onResume, so only its stop and start paths run.
        controller.pause().stop()
        between()
        controller.restart().resume()
    }

    @Test
    fun nextAndBackWalkTheStepsToTheTimerShowingTheTotal() {
        val steps = listOf(R.id.btnNextTM, R.id.btnNextSound, R.id.btnNextInterval, R.id.btnNextIntervalBefore, R.id.btnNextIntervalAfter)
        assertEquals(R.id.clTotalMeditation, shownPanel())
        (view(R.id.sbMinuteTM) as SeekBar).progress = 12
        steps.forEachIndexed { i, next -> click(next); assertEquals(panels[i + 1], shownPanel()) }
        assertEquals("00:12:00", shownTime())

        val backs = listOf(R.id.bckTimer, R.id.bckIntervalAfter, R.id.bckIntervalBefore, R.id.bckInterval, R.id.bckSound)
        // The back buttons run from the timer panel downward, so after the i-th back, panels[4 -
        // i] is shown: bckTimer leads to clIntervalAfter at index 4, and bckSound leads to
        // clTotalMeditation at index 0.
        backs.forEachIndexed { i, back -> click(back); assertEquals(panels[4 - i], shownPanel()) }
    }

    @Test
    fun tappingASoundRowPlaysItAndChecksItsButton() {
        click(R.id.btnNextTM)
        click(R.id.clSound3)
        assertEquals(R.raw.sound3_new, PlayedSounds.played.last().first)
        val checked = listOf(R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4).filter { (view(it) as RadioButton).isChecked }
        assertEquals(listOf(R.id.rb3), checked)
    }

    @Test
    fun countdownBeepsAtTheBeforeThenTheAfterRateThenEndsWithTheFinalBeep() {
        configure(total = 2, interval = 1, before = 10, after = 5)
        click(R.id.fabStartCD)
        // idle(0) runs what the start click posted without moving the clock, so first is the time
        // shown as the countdown begins.
        idle(0)
        val first = seconds(shownTime())
        idle(7)
        assertEquals(first - 7, seconds(shownTime()))

        idle(120)
        assertEquals("00:00:00", shownTime())
        val beeps = PlayedSounds.played.dropLast(1)
        assertTrue(beeps.all { it.first == R.raw.sound1 })
        // Beep offsets from the first beep, in seconds: every 10 s up to the 1-minute interval (0,
        // 10, …, 60), then every 5 s up to the 2-minute end (65, …, 120). That is 19 beeps in all.
        val expected = (0..60 step 10) + (65..120 step 5)
        assertEquals(expected.map { it * 1000L }, beeps.map { it.second - beeps[0].second })
        assertEquals(R.raw.finalbeep, PlayedSounds.played.last().first)

        assertTrue(view(R.id.btnBackToHome).isEnabled)
        click(R.id.btnBackToHome)
        // nextStartedActivity takes the recorded intent. That intent then starts a fresh
        // ThankYouActivity, whose home button must start StartActivity.
        val thankYou = shadowOf(activity).nextStartedActivity
        assertEquals(ThankYouActivity::class.java.name, thankYou.component!!.className)
        val thanks = Robolectric.buildActivity(ThankYouActivity::class.java, thankYou).setup().get()
        thanks.findViewById<View>(R.id.btnHome).performClick()
        assertEquals(StartActivity::class.java.name, shadowOf(thanks).nextStartedActivity.component!!.className)
    }

    @Test
    fun pauseKeepsTheRemainingTimeAndStartResumesFromIt() {
        val paused = runThenPause()
        idle(30)
        assertEquals(paused, shownTime())

        click(R.id.fabStartCD)
        idle(5)
        assertEquals(seconds(paused) - 5, seconds(shownTime()))
    }

    @Test
    fun aBeepRateOfZeroKeepsTheCountdownRunningWithNoBeepsBeforeTheInterval() {
        configure(total = 2, interval = 1, before = 0, after = 5)
        click(R.id.fabStartCD)
        idle(0)
        val first = seconds(shownTime())
        idle(70)
        assertEquals(R.id.clTimer, shownPanel())
        assertEquals(first - 70, seconds(shownTime()))
        assertEquals(2, PlayedSounds.played.size)
    }

    @Test
    fun comingBackRestoresTheSettingsAndARunningCountdownFromItsEndTime() {
        click(R.id.btnNextTM)
        click(R.id.clSound4)
        click(R.id.bckSound)
        configure(total = 3, interval = 2, before = 15, after = 7)
        click(R.id.fabStartCD)
        idle(30)

        // The end time is on the wall clock, which moves on while the screen is away.
        leaveAndComeBack { Thread.sleep(2000) }
        assertEquals(listOf(3, 2, 15, 7), listOf(R.id.sbMinuteTM, R.id.sbMinuteInterval, R.id.sbMinuteIntervalBefore, R.id.sbMinuteIntervalAfter).map(::progress))
        assertTrue((view(R.id.rb4) as RadioButton).isChecked)
        assertEquals(View.VISIBLE, view(R.id.fabPauseCD).visibility)
        val left = seconds(shownTime())
        // Three minutes were set, so a value in 170..179 means only real time came off the
        // restored count: the 2 seconds slept plus the test's own running time. The 30 seconds
        // idled on the looper clock are not counted.
        assertTrue("$left", left in 170..179)
        idle(3)
        assertEquals(left - 3, seconds(shownTime()))
    }

    @Test
    fun aPausedCountdownComesBackWithTheTimeItWasPausedAt() {
        val paused = runThenPause()

        // Both the wall clock (sleep) and the looper clock (idle) move on while the screen is
        // away, and the paused time must survive both.
        leaveAndComeBack { Thread.sleep(1000); idle(10) }
        assertEquals(paused, shownTime())
    }
}
