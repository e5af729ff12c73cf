/*
 * Shows the privacy tip layout, wires its four buttons, and opens a document by starting
 * TextActivity with a title and a text passed as intent extras.
 */
package com.garnerex.app.android.bravevel

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.bravevel.PrivacyPolicyClickListener
import app.bravevel.PrivacyTipClickListener
import com.garnerex.app.android.jfyaudioeditor.R

/**
 * Asks the user to agree to the privacy policy and the terms; both documents open in TextActivity.
 */
class PrivacyTipJFYActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_tip_jfy)
        // Two listener classes each serve two buttons, told apart by the index: policy 0 and
        // disagree 1 here, terms 0 and agree 1 on the other class.
        findViewById<Button>(R.id.buttonPrivacyPolicy).setOnClickListener(PrivacyPolicyClickListener(this, 0))
        findViewById<Button>(R.id.buttonTermsOfServices).setOnClickListener(PrivacyTipClickListener(this, 0))
        findViewById<Button>(R.id.buttonAgree).setOnClickListener(PrivacyTipClickListener(this, 1))
        findViewById<Button>(R.id.buttonDisagree).setOnClickListener(PrivacyPolicyClickListener(this, 1))
    }

    /**
     * The extra keys are TextActivity's own constants, which its onCreate reads back.
     */
    fun showDocument(title: String, document: String) {
        startActivity(
            Intent(this, TextActivity::class.java)
                .putExtra(TextActivity.EXTRA_TITLE, title)
                .putExtra(TextActivity.EXTRA_DOCUMENT, document)
        )
    }
}
