/*
 * Reads and writes the countdown's settings and run state in one private SharedPreferences file,
 * with one key per value. Each setter saves with apply(), so the value is in memory at once and
 * written to disk later. Each getter falls back to a default when its key was never written. The
 * timer state is stored as its enum ordinal, and the seek bar values as three keys that share a
 * prefix.
 */
package com.borabor.threeinone.util

import android.content.Context
import android.content.SharedPreferences
import com.app.alwaysliveyoga.fragment.CountdownTimerFragment

/**
 * The countdown timer's settings and state, kept in SharedPreferences between onStop and onStart.
 * Times are in milliseconds.
 */
object PrefUtil {
    private const val REMAINING_TIME = "remaining_time"
    private const val START_TIME_CD = "start_time_cd"
    private const val END_TIME = "end_time"
    private const val TIMER_STATE_CD = "timer_state_cd"
    private const val SB_PROGRESS = "sb_progress_"
    private const val INTERVAL_TIME = "interval_time"
    private const val INTERVAL_BEFORE_TIME = "interval_before_time"
    private const val INTERVAL_AFTER_TIME = "interval_after_time"
    private const val SOUND_INDEX = "sound_index"

    /**
     * Each call looks up the same file by name. Android caches the SharedPreferences instance per
     * name within a process, so repeated calls share one in-memory copy.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("countdown_timer", Context.MODE_PRIVATE)

    fun getRemainingTime(context: Context): Long = prefs(context).getLong(REMAINING_TIME, 0L)

    fun setRemainingTime(context: Context, time: Long) =
        prefs(context).edit().putLong(REMAINING_TIME, time).apply()

    fun getStartTimeCD(context: Context): Long = prefs(context).getLong(START_TIME_CD, 0L)

    fun setStartTimeCD(context: Context, time: Long) =
        prefs(context).edit().putLong(START_TIME_CD, time).apply()

    fun getEndTime(context: Context): Long = prefs(context).getLong(END_TIME, 0L)

    fun setEndTime(context: Context, time: Long) =
        prefs(context).edit().putLong(END_TIME, time).apply()

    /**
     * The stored ordinal indexes values(), so reordering TimerState constants changes what a saved
     * state reads back as. An ordinal past the end throws. With nothing stored, the first constant
     * is returned.
     */
    fun getTimerStateCD(context: Context): CountdownTimerFragment.TimerState =
        CountdownTimerFragment.TimerState.values()[prefs(context).getInt(TIMER_STATE_CD, 0)]

    fun setTimerStateCD(context: Context, state: CountdownTimerFragment.TimerState) =
        prefs(context).edit().putInt(TIMER_STATE_CD, state.ordinal).apply()

    /** The total time's hour, minute and second; a first run gets 5 minutes. */
    fun getSbProgressList(context: Context): HashMap<String, Int> = hashMapOf(
        "hour" to prefs(context).getInt(SB_PROGRESS + "hour", 0),
        "minute" to prefs(context).getInt(SB_PROGRESS + "minute", 5),
        "second" to prefs(context).getInt(SB_PROGRESS + "second", 0)
    )

    fun setSbProgressList(context: Context, progress: HashMap<String, Int>) {
        val editor = prefs(context).edit()
        // Each key is stored as the prefix plus the map key, so "minute" becomes
        // "sb_progress_minute". Only keys present in the map are overwritten, and the getter reads
        // back just hour, minute and second.
        progress.forEach { (key, value) -> editor.putInt(SB_PROGRESS + key, value) }
        // One apply() covers the whole batch, so the values land together.
        editor.apply()
    }

    /** The interval after which the beeps change rate; a first run gets 1 minute. */
    fun getIntervalTime(context: Context): Long = prefs(context).getLong(INTERVAL_TIME, 60000L)

    fun setIntervalTime(context: Context, time: Long) =
        prefs(context).edit().putLong(INTERVAL_TIME, time).apply()

    /** The beep rate before the interval; a first run gets 10 seconds. */
    fun getIntervalBeforeTime(context: Context): Long =
        prefs(context).getLong(INTERVAL_BEFORE_TIME, 10000L)

    fun setIntervalBeforeTime(context: Context, time: Long) =
        prefs(context).edit().putLong(INTERVAL_BEFORE_TIME, time).apply()

    /** The beep rate after the interval; a first run gets 5 seconds. */
    fun getIntervalAfterTime(context: Context): Long =
        prefs(context).getLong(INTERVAL_AFTER_TIME, 5000L)

    fun setIntervalAfterTime(context: Context, time: Long) =
        prefs(context).edit().putLong(INTERVAL_AFTER_TIME, time).apply()

    fun getSoundIndex(context: Context): Int = prefs(context).getInt(SOUND_INDEX, 1)

    fun setSoundIndex(context: Context, index: Int) =
        prefs(context).edit().putInt(SOUND_INDEX, index).apply()
}
