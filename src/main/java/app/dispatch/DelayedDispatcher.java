package app.dispatch;

import kotlinx.coroutines.d1_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.r2_2;

import rc.g_2;

/**
 * Delegates delayed execution to the default implementation, scheduling the runnable after the
 * given milliseconds.
 */
public abstract class DelayedDispatcher extends r2_2 implements d1_2 {
    private DelayedDispatcher() {
    }

    public DelayedDispatcher(g_2 marker) {
        this();
    }

    @Override
    public l1_2 i(long timeMillis, Runnable runnable, ic.g_2 context) {
        return d1_2.a_2.a(this, timeMillis, runnable, context);
    }
}
