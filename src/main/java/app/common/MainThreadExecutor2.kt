package app.common

import android.os.Handler
import android.os.Looper

/** Hands work to the main thread: [execute] runs it at once when already there, [post] always queues it. */
object MainThreadExecutor2 {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
