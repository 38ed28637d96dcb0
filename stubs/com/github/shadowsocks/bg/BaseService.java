// Stand-in for the shadowsocks core's com.github.shadowsocks.bg.BaseService: only its State enum,
// whose ordinals the service reports.
package com.github.shadowsocks.bg;

public final class BaseService {
    private BaseService() {
    }

    public enum State {
        Idle, Connecting, Connected, Stopping, Stopped
    }
}
