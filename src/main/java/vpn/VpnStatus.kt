package vpn

import androidx.lifecycle.MutableLiveData
import com.github.shadowsocks.bg.BaseService

/**
 * The last known VPN state, recorded by MainActivity from the service connection.
 */
var vpnState = BaseService.State.Idle

/**
 * Empty until first set, so observers receive nothing before then.
 */
val vpnStateData = MutableLiveData<BaseService.State>()

object VpnStatus {
    fun getState() = vpnState

    fun getStateData() = vpnStateData
}
