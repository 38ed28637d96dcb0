package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract
import com.github.shadowsocks.Core

/**
 * Starts the VPN service, first asking for the system consent when it is needed. The result is
 * true when the service could not be started.
 */
class StartVpnContract : ActivityResultContract<Void?, Boolean>() {

    override fun getSynchronousResult(context: Context, input: Void?): SynchronousResult<Boolean>? {
        // A non-null prepare intent means consent is still missing, so null makes the launcher
        // fall through to createIntent.
        if (VpnService.prepare(context) != null) return null
        Core.startService()
        return SynchronousResult(false)
    }

    /**
     * Reached only after getSynchronousResult saw a consent intent, so prepare is expected to
     * return one again.
     */
    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // Any result other than OK, including backing out, counts as refused and returns true.
        if (resultCode != Activity.RESULT_OK) return true
        Core.startService()
        return false
    }
}
