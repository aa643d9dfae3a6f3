/*
 * inflate does the inflating synchronously on the calling thread and posts only the callback to
 * the main looper.
 */
package asyncinflate

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflates layouts for later use: each inflation runs on the thread that asks for it, and the
 * finished view is handed to its callback on the main thread.
 */
class AsyncInflater(context: Context) {
    private val inflater = LayoutInflater.from(context)
    private val mainHandler = Handler(Looper.getMainLooper())

    interface Callback {
        fun onViewInflated(view: View, layoutResId: Int, parent: ViewGroup?)
    }

    fun inflate(layoutResId: Int, parent: ViewGroup?, callback: Callback) {
        // attachToRoot is false, so parent only supplies layout params; the callback receives the
        // parent and adds the view itself.
        val view = inflater.inflate(layoutResId, parent, false)
        mainHandler.post { callback.onViewInflated(view, layoutResId, parent) }
    }
}
