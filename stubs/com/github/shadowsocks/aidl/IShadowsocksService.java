// Stand-in for the shadowsocks core's AIDL interface com.github.shadowsocks.aidl.IShadowsocksService:
// the bound VPN service, which reports its state as an ordinal of BaseService.State.
package com.github.shadowsocks.aidl;

import android.os.RemoteException;

public interface IShadowsocksService {
    int getState() throws RemoteException;
}
