package windowinsets

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 持有 paused 的状态 和 observer
 *
 * @param observer 用于监听 生命周期
 */
object PauseObserverHolder {

    /**
     * 是否 pause
     */
    var isPaused: Boolean = false
        /**
         * Only this object can change the flag. The observer shown here writes it on pause and resume.
         */
        private set

    val observer: LifecycleEventObserver = PauseObserver

    private object PauseObserver: LifecycleEventObserver {

        /**
         * Reacts to ON_PAUSE and ON_RESUME. On pause, owners that are neither Activity nor Fragment are not passed on.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                isPaused = false
            }
            if (event == Lifecycle.Event.ON_PAUSE) {
                isPaused = true
                when (source) {
                    is Activity -> PauseHandler.handleActivityPause(source)
                    is Fragment -> PauseHandler.handleFragmentPause(source)
                }
            }
        }
    }

}
