/*
 * Abstract base for a main-thread coroutine dispatcher that also supports delays: it hands timeout
 * scheduling to the Delay interface's default implementation and leaves dispatching and delayed
 * resumption to subclasses.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DelayedDispatcher extends MainCoroutineDispatcher implements Delay {
    private DelayedDispatcher() {
    }

    public DelayedDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext context) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, context);
    }
}
