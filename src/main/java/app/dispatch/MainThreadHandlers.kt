/*
 * Builds a coroutine dispatcher on the main looper from a Handler that posts asynchronous messages
 * where the SDK allows it. createHandler picks the Handler by SDK level and the async flag.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object MainThreadHandlers {
    /**
     * Created once when the object initialises; runCatching turns any failure in creation into
     * null, so callers must handle a missing dispatcher.
     */
    val dispatcher: HandlerDispatcher? =
        runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher() }
            .getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Falls back to a plain Handler when async handlers are unavailable
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (!async || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Handler(looper)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The static createAsync is invoked reflectively with a null receiver.
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            val constructor = try {
                // If this constructor is absent, constructor stays null and the elvis below falls
                // back to a plain Handler.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            } catch (e: NoSuchMethodException) {
                null
            }
            constructor?.newInstance(looper, null, true)
                ?: Handler(looper)
        }
}
