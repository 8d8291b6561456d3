package com.borabor.threeinone.util

import android.content.Context
import android.os.Vibrator

object ButtonUtil {
    /**
     * A short vibration as feedback for a button press.
     */
    fun vibratePhone(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // The duration is in milliseconds, and the call requires the VIBRATE permission in the
        // manifest.
        vibrator.vibrate(50)
    }
}
