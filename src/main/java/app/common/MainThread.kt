@file:JvmName("MainThread")

package app.common

import android.os.Handler
import android.os.Looper
import rx.Scheduler
import rx.schedulers.Schedulers

private val mainHandler = Handler(Looper.getMainLooper())

private val mainScheduler: Scheduler = Schedulers.from { mainHandler.post(it) }

/**
 * Runs the block with this receiver on the main thread: at once when called there, otherwise
 * posted to the main looper.
 */
fun <T> T.runOnMainThread(block: T.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post { block() }
    }
}

/**
 * Runs the block on the main thread, at once when called there.
 */
fun runOnUiThread(block: () -> Unit) {
    Unit.runOnMainThread { block() }
}

/**
 * RxJava scheduler whose work runs on the main looper.
 */
fun mainThreadScheduler(): Scheduler = mainScheduler
