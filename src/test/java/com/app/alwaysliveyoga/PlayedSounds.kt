package com.app.alwaysliveyoga

import android.media.MediaPlayer
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer

/** Robolectric's media player, noting which raw sound each start plays and when. */
@Implements(MediaPlayer::class)
class PlayedSounds : ShadowMediaPlayer() {
    @Implementation
    override fun start() {
        // Recorded before the real start with uptime, which idleFor advances, so the gaps between
        // entries match the idled time.
        played.add(sourceResId to SystemClock.uptimeMillis())
        super.start()
    }

    companion object {
        val played = ArrayList<Pair<Int, Long>>()
    }
}
