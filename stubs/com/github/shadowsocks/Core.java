// Stand-in for the shadowsocks core's com.github.shadowsocks.Core: starts and stops the stand-in VPN
// service (its state then moves Connecting→Connected or Stopping→Stopped) and selects a profile.
package com.github.shadowsocks;

import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.DataStore;
import profile.Profile;
import profile.ProfileRepository;

public final class Core {
    private static final String KEY_PROFILE_ID = "profileId";

    private Core() {
    }

    /**
     * Unlike the shadowsocks Core, this starts no service: it only posts Connecting and then
     * Connected with the selected profile's name.
     */
    public static void startService() {
        String name = profileName();
        ShadowsocksConnection.changeState(BaseService.State.Connecting, name);
        ShadowsocksConnection.changeState(BaseService.State.Connected, name);
    }

    public static void stopService() {
        String name = profileName();
        ShadowsocksConnection.changeState(BaseService.State.Stopping, name);
        ShadowsocksConnection.changeState(BaseService.State.Stopped, name);
    }

    public static Profile switchProfile(long id) {
        DataStore.publicStore.putLong(KEY_PROFILE_ID, id);
        return ProfileRepository.getProfile(id);
    }

    private static String profileName() {
        Profile profile = ProfileRepository.getProfile(DataStore.publicStore.getLong(KEY_PROFILE_ID, 0));
        return profile != null ? profile.getName() : null;
    }
}
