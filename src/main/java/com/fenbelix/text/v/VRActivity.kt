/*
 * Shows a screen reporting whether the VPN is connected, with a native ad and an interstitial
 * around it. onCreate starts loading the native ad before the view binding exists, and
 * nativeAction later fills textShowLayout. onResume refreshes the status icon and text from
 * VpnStatus and reloads the interstitial, which back navigation then shows.
 */
package com.fenbelix.text.v

import text.advert.AdListener
import text.advert.ResultInterstitial
import text.advert.ResultNativeAd
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.bg.BaseService
import ui.binding.VRActivityBinding
import vpn.VpnStatus

class VRActivity : AppCompatActivity() {

    private lateinit var vb: VRActivityBinding

    // Once the native ad is ready it is shown in textShowLayout; closing it clears the container and loads a new one.
    private val nativeAction = AdListener({
        // Deferring to the resumed state means the binding assigned in onCreate is set before vb
        // is touched here.
        lifecycleScope.launchWhenResumed {
            ResultNativeAd.show(
                AdListener(
                    onClosed = {
                        vb.textShowLayout.removeAllViews()
                        runNativeAction()
                    },
                    onClicked = {}
                ),
                vb.textShowLayout, false
            )
        } })

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This runs before vb is assigned, which works only because nativeAction waits for the
        // resumed state.
        runNativeAction()
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        vb =
            VRActivityBinding.inflate(layoutInflater)
        vb.backIcon.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setContentView(vb.getRoot())
        vb.backIcon.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        ResultInterstitial.load()
        // The state is read on every resume, so returning to this screen shows the current
        // connection.
        if (VpnStatus.getState() == BaseService.State.Connected) {
            vb.stateIcon.setImageResource(translate.text.voice.ocr.hellotranslator.android.R.mipmap.ic_v_con)
            vb.messageText.setText("Connected Now")
        } else {
            vb.stateIcon.setImageResource(translate.text.voice.ocr.hellotranslator.android.R.mipmap.ic_v_dis)
            vb.messageText.setText("Disconnected Now")
        }
    }

    private fun runNativeAction(){
        ResultNativeAd.load(nativeAction, true)
    }

    override fun onBackPressed() {
        // The interstitial is requested before super finishes the activity.
        ResultInterstitial.show(null, this)
        super.onBackPressed()
    }
}
