// Stand-in for the shadowsocks core's com.github.shadowsocks.aidl.ShadowsocksConnection: a connection
// to the stand-in VPN service, which lives in this process. The service state is kept here and every
// connected Callback is told of its changes on the main looper.
package com.github.shadowsocks.aidl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.github.shadowsocks.bg.BaseService;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ShadowsocksConnection {
    public interface Callback {
        void stateChanged(BaseService.State state, String profileName, String msg);

        void onServiceConnected(IShadowsocksService service);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<ShadowsocksConnection> CONNECTED = new CopyOnWriteArraySet<>();
    private static volatile BaseService.State state = BaseService.State.Idle;
    private static final IShadowsocksService SERVICE = () -> state.ordinal();

    private volatile Callback callback;

    /** The service lives in this process and never dies, so listenForDeath has nothing to watch. */
    public ShadowsocksConnection(boolean listenForDeath) {
    }

    /**
     * Binds no service, unlike the real connection. onServiceConnected follows on the main looper
     * unless the callback was replaced or cleared first.
     */
    public void connect(Context context, Callback callback) {
        this.callback = callback;
        CONNECTED.add(this);
        MAIN.post(() -> {
            if (this.callback == callback) callback.onServiceConnected(SERVICE);
        });
    }

    public void disconnect(Context context) {
        CONNECTED.remove(this);
        callback = null;
    }

    /** Stand-in plumbing: the service moves to a new state (on the main looper) and tells every connection. */
    public static void changeState(BaseService.State newState, String profileName) {
        MAIN.post(() -> {
            state = newState;
            for (ShadowsocksConnection connection : CONNECTED) {
                Callback callback = connection.callback;
                if (callback != null) callback.stateChanged(newState, profileName, null);
            }
        });
    }
}
