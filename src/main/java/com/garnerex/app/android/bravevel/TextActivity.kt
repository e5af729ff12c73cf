/*
 * Shows a title and a document text taken from the starting intent's extras, with a close button
 * handled by a ScreenClickListener for this activity.
 */
package com.garnerex.app.android.bravevel

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bravevel.ScreenClickListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Shows one document (title and text from the starting intent) until it is closed.
 */
class TextActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text)
        // A missing extra gives null, which leaves the view empty rather than failing.
        findViewById<TextView>(R.id.textViewTitle).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.textViewDocument).text = intent.getStringExtra(EXTRA_DOCUMENT)
        findViewById<Button>(R.id.buttonClose).setOnClickListener(ScreenClickListener(this))
    }

    companion object {
        const val INIT_TRIGGER = 0
        /**
         * PrivacyTipJFYActivity.showDocument writes its title and text under these keys.
         */
        const val EXTRA_TITLE = "bundle_title"
        const val EXTRA_DOCUMENT = "bundle_document"
    }
}
