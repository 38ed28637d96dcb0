package com.fenbelix.text.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ui.binding.PrivacyActivityBinding

/**
 * Shows the privacy text of privacy_activity; the back icon closes the screen.
 */
class PrivacyActivity : AppCompatActivity() {

    private lateinit var binding: PrivacyActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView because its root becomes the content view.
        binding = PrivacyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back icon only finishes this activity and sets no result for the caller.
        binding.backIcon.setOnClickListener { finish() }
    }
}
