package com.app.alwaysliveyoga

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen shown after a finished countdown; its button takes the user back to the start.
 */
class ThankYouActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thank_you)
        // No finish() follows, so this screen stays on the back stack beneath the StartActivity it
        // opens.
        findViewById<View>(R.id.btnHome).setOnClickListener {
            startActivity(Intent(this, StartActivity::class.java))
        }
    }
}
