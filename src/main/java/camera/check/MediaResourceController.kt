/*
 * Wraps the shared MediaMutex so that a feature can ask for a scene's media lock through a
 * two-method callback, and shows a plain dialog when the lock is refused. Only the final outcome
 * of an acquire is passed on; the per-resource lock and release notices are dropped.
 */
package camera.check

import android.app.AlertDialog
import android.content.Context
import com.ss.android.lark.media.MediaMutex
import com.ss.android.lark.media.MediaMutexListener
import com.ss.android.lark.media.MediaType
import com.ss.android.lark.media.Scene

/** Asks the process-wide [MediaMutex] for a scene's media resources before a feature uses them. */
object MediaResourceController {

    /** Told whether the scene got its resources, or which scene holds one. */
    interface ResourceCallback {
        fun onSuccess()
        fun onLockError(e: MediaMutex.LockError)
    }

    /** Acquires [scene]'s resources ([force] takes them from their holder) and tells [callback]. */
    @JvmStatic
    fun applyResource(scene: Scene, force: Boolean, callback: ResourceCallback) {
        // Each request gets its own listener, bound to that request's callback.
        MediaMutex.getInstance().acquire(scene, force, object : MediaMutexListener {
            override fun onSuccess() = callback.onSuccess()
            override fun onLockError(error: MediaMutex.LockError) = callback.onLockError(error)
            // The per-type lock and release notices have no counterpart in ResourceCallback, so
            // they are ignored.
            override fun onLockAcquired(scene: Scene, type: MediaType, interruptMsg: String?) {}
            override fun onLockReleased(scene: Scene, type: MediaType) {}
        })
    }

    /** Tells the user the resource is busy: the refusal's message, with an OK to close it. */
    @JvmStatic
    fun showConfirmDialog(context: Context, e: MediaMutex.LockError) {
        // The OK button has no listener, so pressing it only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(e.errorMessage)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
