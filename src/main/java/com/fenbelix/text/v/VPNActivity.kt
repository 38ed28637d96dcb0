/*
 * Runs a screen that connects or disconnects a VPN while a progress bar grows across a track and
 * ads load. A tap, or the IS_AUTO extra, calls connectVpn. It claims the shared ConnectingState
 * flag, asks for VPN consent when needed, switches to a random profile and starts widthAnimator.
 * When that animation ends, ConnectAnimatorListener starts, stops or launches the service based on
 * the current state and userInitiated. VpnStatus changes flow back into updateStatusUi, which
 * redraws the screen and, while the flag is set, shows an interstitial whose close opens
 * VRActivity.
 */
package com.fenbelix.text.v

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.VpnService
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import common.ConnectingState
import contract.StartVpnContract
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import profile.ProfileRepository
import text.advert.*
import translate.text.voice.ocr.hellotranslator.android.R
import ui.binding.VActivityBinding
import vpn.VpnStatus

class VPNActivity : AppCompatActivity() {

    private lateinit var vb: VActivityBinding
    /**
     * Full track width in pixels, measured in initViews; stays 0 until that posted call runs, so
     * any earlier animation would have nowhere to grow.
     */
    private var targetWidth: Int = 0
    /**
     * Last width written by the animator, so a restart can continue from where the bar is instead
     * of from 0.
     */
    private var currentWidth: Int = 0
    /**
     * False only for an automatic start from the IS_AUTO extra; it decides whether a finished
     * animation disconnects or reconnects, and whether a Stopped state updates the UI.
     */
    private var userInitiated: Boolean = true

    // Shows the system VPN consent dialog
    private val vpnLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        onVpnIntentResult(result)
    }

    // Starts the VPN service; a true result means it could not be started
    private val startVpnLauncher = registerForActivityResult(StartVpnContract()) {
        onStartVpnResult(it)
    }


    /**
     * Turns the end of the progress animation into the actual service action and tints the bar
     * when a run begins.
     */
    class ConnectAnimatorListener(
        private val activity: VPNActivity
    ) : Animator.AnimatorListener {

        override fun onAnimationCancel(animator: Animator) {}

        /**
         * Connected with a user tap means disconnect; connected during an automatic run means
         * restart with the newly switched profile; any other state asks startVpnLauncher to bring
         * the service up.
         */
        override fun onAnimationEnd(animator: Animator) {
            if (VpnStatus.getState() == BaseService.State.Connected) {
                if (activity.userInitiated) {
                    Core.stopService()
                } else {
                    Core.startService()
                }
            } else {
                activity.startVpnLauncher.launch(null)

            }
        }

        override fun onAnimationRepeat(animator: Animator) {}

        /**
         * The tint tells a run heading toward disconnect (currently Connected) apart from one
         * heading toward connect.
         */
        override fun onAnimationStart(animator: Animator) {
            val binding = activity.vb

            if (VpnStatus.getState() == BaseService.State.Connected) {
                binding.progressCard.setCardBackgroundColor(Color.parseColor("#38098EF4"))
                binding.statusText.setTextColor(Color.parseColor("#098EF4"))
            } else {
                binding.progressCard.setCardBackgroundColor(Color.parseColor("#38F39A3E"))
                binding.statusText.setTextColor(Color.parseColor("#F39A3E"))
            }
        }
    }

    /**
     * Created on first use, which happens in connectVpn after initViews has set targetWidth;
     * connectVpn also resets its range and duration before each start.
     */
    private val widthAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, targetWidth).apply {
            duration = 12_000
            addUpdateListener {
                // Writing the width back through layoutParams makes the card relayout on every
                // frame.
                currentWidth = it.animatedValue as Int
                val params = vb.progressCard.layoutParams
                params.width = currentWidth
                vb.progressCard.layoutParams = params
            }
            addListener(ConnectAnimatorListener(this@VPNActivity))
        }
    }

    /**
     * Loaded, failed and no-fill all end the same way, so the bar never waits the full 12 seconds
     * once the ad request settles.
     */
    private val interstitialLoadListener = AdListener().apply {
        onLoaded = createRestartAnimator()
        onFailed = createRestartAnimator()
        onNoFill = createRestartAnimator()
    }

    // Lets the progress animation finish quickly from where it currently is
    private fun createRestartAnimator(): (Any?) -> Unit = {
        widthAnimator.pause()
        widthAnimator.setIntValues(currentWidth, targetWidth)
        widthAnimator.duration = 500
        widthAnimator.start()
    }

    /**
     * A loaded native ad is shown in textShowLayout only once the activity is resumed.
     */
    private val nativeAdListener = AdListener(
        onLoaded = {
            lifecycleScope.launchWhenResumed {
                // The listener passed when the native ad has loaded: closing the shown ad
                // clears its container and requests a new native ad.
                val listener = AdListener(
                    onClosed = {
                        vb.textShowLayout.removeAllViews()
                        showNativeAd()
                    },
                    onClicked = {}
                )
                VpnNativeAd.show(listener, vb.textShowLayout, false)
            }
        }
    )


    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    private fun initViews(binding: VActivityBinding) {
        // Valid here only because onCreate posts this call to progressTrack, which runs it after
        // layout.
        targetWidth = binding.progressTrack.measuredWidth
        // Observed with this activity as owner, so updates stop when it is destroyed.
        VpnStatus.getStateData().observe(this) { status ->
            updateStatusUi(binding, status)
        }

        // The short delay after resume gives the screen time to appear before an automatic run
        // starts.
        if (intent.getBooleanExtra("IS_AUTO", false)) {
            userInitiated = false
            lifecycleScope.launchWhenResumed {
                delay(500)
                connectVpn(binding)
            }
        }

        binding.connectButton.setOnClickListener {
            onConnectClick(binding, it)
        }
    }

    private fun updateStatusUi(binding: VActivityBinding, status: BaseService.State?) {
        when (status) {
            BaseService.State.Idle, BaseService.State.Stopped -> {
                // During an automatic reconnect the service passes through Stopped; returning here
                // keeps the screen from flashing "Connect Now". Idle, as after a failed start, ends
                // the attempt as for the user.
                if (!userInitiated && status == BaseService.State.Stopped) return

                binding.animIcon.setImageResource(R.mipmap.ic_v_n)
                binding.statusText.text = "Connect Now"
                binding.progressCard.setCardBackgroundColor(Color.parseColor("#F39A3E"))
                binding.connectButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#F39A3E")))

                val params = binding.progressCard.layoutParams
                params.width = targetWidth
                binding.progressCard.layoutParams = params
                binding.statusText.setTextColor(Color.parseColor("#FFFFFF"))
                // Only a finished attempt (flag still true) leads to the interstitial; a status
                // that arrives when no attempt is underway just redraws.
                if (!ConnectingState.isConnecting()) return
                lifecycleScope.launchWhenResumed {
                    VpnInterstitial.show(
                        AdListener(
                            onClosed = {
                                openVrActivity()
                            }
                        ), this@VPNActivity
                    )
                    // Cleared right after requesting the ad, so a later status change does not
                    // show a second interstitial.
                    ConnectingState.setConnecting(false)
                }
            }

            BaseService.State.Connected -> {
                binding.animIcon.setImageResource(R.mipmap.ic_v_s)
                binding.statusText.text = "Connected"
                binding.progressCard.setCardBackgroundColor(Color.parseColor("#098EF4"))
                binding.connectButton.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#098EF4")))

                val params = binding.progressCard.layoutParams
                params.width = targetWidth
                binding.progressCard.layoutParams = params
                binding.statusText.setTextColor(Color.parseColor("#FFFFFF"))
                if (!ConnectingState.isConnecting()) return
                lifecycleScope.launchWhenResumed {
                    VpnInterstitial.show(
                        AdListener(
                            onClosed = {
                                openVrActivity()
                            }
                        ), this@VPNActivity
                    )
                    ConnectingState.setConnecting(false)
                }
            }

            else -> Unit
        }
    }

    private fun onConnectClick(binding: VActivityBinding, view: View) {
        // A tap always counts as user-initiated, even on a screen opened with IS_AUTO.
        userInitiated = true
        connectVpn(binding)
    }

    private fun openVrActivity() {
        // Cleared again in case the ad closed before the flag was reset after show.
        ConnectingState.setConnecting(false)
        val intent = Intent(this, VRActivity::class.java)
        startActivity(intent)
    }

    private fun connectVpn(binding: VActivityBinding) {
        // The flag stays set from here until a status result or consent result clears it, so
        // repeated taps cannot start overlapping attempts.
        if (ConnectingState.isConnecting()) return
        ConnectingState.setConnecting(true)


        ResultNativeAd.load(native = true)
        ResultInterstitial.load()

        // A non-null intent means the user has not yet granted VPN permission; the flag stays set
        // and onVpnIntentResult clears it before retrying.
        val vpnIntent = VpnService.prepare(this)
        if (vpnIntent != null) {
            vpnLauncher.launch(vpnIntent)
            return
        }

        if (widthAnimator.isRunning) return

        // Connected plus a user tap leads to a disconnect when the animation ends. Connected
        // during an automatic run picks a new profile so the restart uses it.
        if (VpnStatus.getState() == BaseService.State.Connected) {
            if (userInitiated) {
                binding.statusText.text = "Disconnecting..."
            } else {
                binding.statusText.text = "Connecting..."
                val servers = ProfileRepository.getAllProfiles()
                if (!servers.isNullOrEmpty()) {
                    // With three profiles, indices is 0..2 and one of them is chosen uniformly.
                    val randomIndex = servers.indices.random()
                    val selectedServer = servers[randomIndex]
                    Core.switchProfile(selectedServer.id)
                }

            }
        } else {
            binding.statusText.text = "Connecting..."
            val servers = ProfileRepository.getAllProfiles()
            if (!servers.isNullOrEmpty()) {
                val randomIndex = servers.indices.random()
                val selectedServer = servers[randomIndex]
                Core.switchProfile(selectedServer.id)
            }
        }

        // Each run starts from an empty bar over 12 seconds, undoing any shorter range set by
        // createRestartAnimator.
        widthAnimator.setIntValues(0, targetWidth)
        widthAnimator.duration = 12_000
        widthAnimator.start()
        // The interstitial load starts 2 seconds in; when the ad loads, fails or has no fill,
        // interstitialLoadListener lets the bar finish from its current width.
        lifecycleScope.launch {
            delay(2_000)
            VpnInterstitial.load(interstitialLoadListener)
        }
    }

    private fun showNativeAd() {
        VpnNativeAd.load(nativeAdListener, true)
    }


    override fun onBackPressed() {
        // Back is ignored while an attempt is underway, so the user cannot leave before the result
        // and interstitial.
        if (ConnectingState.isConnecting()) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = uiOptions


        vb = VActivityBinding.inflate(layoutInflater)
        vb.backIcon.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setContentView(vb.root)

        vb.backIcon.setOnClickListener { v -> onBackButtonClick(v) }
        // Posting defers setup until progressTrack has been measured.
        vb.progressTrack.post { initViews(vb) }
    }


    override fun onResume() {
        super.onResume()
        // Preloads the interstitial shown after an attempt and refreshes the native ad each time
        // the screen returns.
        VpnInterstitial.load()
        showNativeAd()
    }

    private fun onStartVpnResult(failed: Boolean) {
        if (failed) {
            // Posting Idle routes a failed start through updateStatusUi's Idle branch, which
            // resets the screen and, since the flag is still set, shows the interstitial.
            VpnStatus.getStateData().postValue(BaseService.State.Idle)
            Toast.makeText(this, "Not connected", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onVpnIntentResult(result: ActivityResult) {
        lifecycleScope.launchWhenResumed {
            delay(200)
            // The flag must be cleared first, or the guard at the top of connectVpn would reject
            // the retry.
            ConnectingState.setConnecting(false)

            if (result.resultCode == Activity.RESULT_OK) {
                connectVpn(vb)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ResultNativeAd.load(native = true)
    }
}
