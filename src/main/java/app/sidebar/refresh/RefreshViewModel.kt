/*
 * refresh runs the refresher synchronously on the caller's thread and writes the LiveData with
 * setValue, which requires the main thread. So both the refresher and its callback run there, one
 * after the other.
 */
package app.sidebar.refresh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The pull-to-refresh of the documents' sidebar, shared by the sidebar's pages of one activity:
 * a page sets what reloading its data does ([refresher]); [refresh] runs it and tells the caller
 * whether it worked, and [refreshing] is true meanwhile.
 */
class RefreshViewModel : ViewModel() {
    val refreshing = MutableLiveData(false)

    /** Reloads the sidebar's data; throws when it can't. Null: nothing to reload. */
    var refresher: (() -> Unit)? = null

    fun refresh(callback: RefreshCallback) {
        // refreshing goes back to false before the callback in both paths, so a callback that
        // starts another refresh sees it idle; a null refresher counts as success.
        refreshing.value = true
        try {
            refresher?.invoke()
            refreshing.value = false
            callback.onSuccess()
        } catch (e: Exception) {
            refreshing.value = false
            callback.onError(e)
        }
    }

    interface RefreshCallback {
        fun onSuccess()

        fun onError(error: Throwable)
    }
}
