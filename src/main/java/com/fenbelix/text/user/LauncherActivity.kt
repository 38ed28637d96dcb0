/*
 * Runs a launch screen whose progress bar is advanced by a coroutine loop while StateStore.load
 * runs. Any load outcome raises divisor, shortening the remaining steps. When the loop brings the
 * bar to 100, StateStore.show is called with showListener. Its close callback opens MainActivity
 * unless IS_HOT is true, then finishes this screen.
 */
package com.fenbelix.text.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.fenbelix.text.MainActivity
import kotlinx.coroutines.delay
import text.advert.AdListener
import text.advert.StateStore
import ui.binding.LauncherBinding

class LauncherActivity : AppCompatActivity() {

    private lateinit var binding: LauncherBinding
    private val changeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only the loop's own increment reaching 100 passes on showListener; a user drag is
            // ignored.
            if (!fromUser && progress == 100) lifecycleScope.launchWhenResumed {
                // launchWhenResumed holds the show call until the activity is resumed.
                StateStore.show(showListener.copy(), this@LauncherActivity)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}

    }

    /**
     * The empty body means back presses never close this screen.
     */
    override fun onBackPressed() {

    }

    private val showListener = AdListener().apply {
        onClosed = {
            if (!intent.getBooleanExtra("IS_HOT", false)) {
                startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
            }
            finish()
        }
    }
    private val loadListener = AdListener().apply {
        onLoaded = createDelayCallback()
        onFailed = createDelayCallback()
        onNoFill = createDelayCallback()
    }

    /**
     * Every loadListener callback sets divisor to 10, which speeds up the remaining steps of the
     * progress loop.
     */
    private fun createDelayCallback() = { _: Any ->
        divisor = 10
        Unit
    }

    private inline fun applyEffects() {
        binding.topBar.apply {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            animate().translationYBy(-200f).start()
        }
    }

    private var divisor = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyEffects()

        binding.seekBar.setOnSeekBarChangeListener(changeListener)
        // A drag would move the bar and, at 100, end the loop with nothing shown: the bar takes no
        // touches.
        binding.seekBar.isEnabled = false

        StateStore.load(loadListener.copy())

        // launchWhenStarted suspends the loop while the activity is stopped and resumes it on
        // restart.
        lifecycleScope.launchWhenStarted {
            while (binding.seekBar.progress < 100) {
                binding.seekBar.progress++
                delay((binding.seekBar.progress * 2) / divisor + 20L)
            }
        }

    }
}
