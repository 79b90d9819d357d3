package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    // Wrapper around the main looper's handler, or null when it cannot be created
    private val mainHandler = runCatching { MainHandlerWrapper(Looper.getMainLooper().createMainHandler()) }.getOrNull()
}

@Suppress("DEPRECATION")
fun Looper.createMainHandler(): Handler {
    // From API 28 on, the public Handler.createAsync is used; it is called through reflection, so
    // the SDK check must stay.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this) as Handler
    } else {
        // Before API 28 the async flag is only reachable through the hidden (Looper, Callback,
        // boolean) constructor.
        val declaredConstructor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (ex: NoSuchMethodException) {
            // Async constructor not available, use the normal one
            return Handler(this)
        }
        // true makes every message async, so sync barriers on the main looper do not hold it back.
        declaredConstructor.newInstance(this, null, true)
    }
}
