/*
 * Counts the fragments, keyed by tag, that currently forbid screenshots, and exposes that count as
 * LiveData. Fragments call increment and decrement on the main thread. The map makes each tag
 * count at most once, so repeated increments are ignored, and so are decrements for unknown tags.
 * Activities register a callback that receives true whenever the count is nonzero or null. The
 * register and unregister methods fetch the activity-scoped instance through ViewModelProvider
 * rather than acting on the receiver.
 */
package rallavo.restrict

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ss.android.lark.log.Log

class ScreenshotRestrictViewModel : ViewModel() {
    /**
     * fragmentTag -> fragmentTag
     */
    private val fragmentTagList = HashMap<String, String>()
    /**
     * Starts at 0. If it ever becomes null, the safe-call plus and minus keep it null, so
     * observers keep seeing restricted.
     */
    val visibleCannotScreenshotFragmentCount: MutableLiveData<Int?> = MutableLiveData<Int?>(0)


    private class ScreenshotStateObserver(private val callBack: (isScreenshotRestricted: Boolean) -> Unit) :
        Observer<Int?> {

        // For example, a count of 0 gives false, while 2 or null gives true.
        fun onStateChanged(count: Int?) {
            // a missing count is treated as restricted
            val isScreenshotRestricted = count == null || count != 0
            callBack(isScreenshotRestricted)
        }

        override fun onChanged(count: Int?) {
            onStateChanged(count)
        }
    }

    fun registerRestrictControllerListener(
        componentActivity: ComponentActivity,
        onScreenshotStateChanged: (isScreenshotRestricted: Boolean) -> Unit
    ) {

        val viewModel: ScreenshotRestrictViewModel =
            ViewModelProvider(componentActivity).get(ScreenshotRestrictViewModel::class.java)
        // The observer is tied to the activity lifecycle, so it receives the current value once
        // the activity is started and is removed on destroy.
        viewModel.visibleCannotScreenshotFragmentCount.observe(componentActivity, ScreenshotStateObserver(onScreenshotStateChanged))
    }

    fun unregisterRestrictControllerListener(componentActivity: ComponentActivity) {
        val viewModel = ViewModelProvider(componentActivity).get(
            ScreenshotRestrictViewModel::class.java
        )
        // This removes every observer bound to this activity, not just one callback.
        viewModel.visibleCannotScreenshotFragmentCount.removeObservers(componentActivity)
    }


    private val TAG = "RestrictController"

    private fun isOnUiThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun incrementScreenshotFlagCount(fragmentTag: String, fragmentState: Lifecycle.State) {
        // LiveData.setValue also requires the main thread, so this check fails earlier with a
        // clearer error.
        if (!isOnUiThread()) {
            throw AssertionError("Expected to run on UI thread!")
        }
        Log.i(TAG, "fragmentTag: $fragmentTag, fragmentState: $fragmentState")
        // Calls in the DESTROYED or INITIALIZED state are ignored, because only CREATED, STARTED
        // and RESUMED pass this check.
        if (fragmentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (fragmentTagList.get(fragmentTag) == null) {
                fragmentTagList[fragmentTag] = fragmentTag
                val value = visibleCannotScreenshotFragmentCount.value
                visibleCannotScreenshotFragmentCount.value = value?.plus(1)
                Log.i(TAG, "incrementScreenShotFlagCount: +1 $fragmentTagList")
            }
        }
    }


    /**
     * Unlike increment, this method ignores the lifecycle state, so any tracked tag is released.
     */
    fun decrementScreenshotFlagCount(fragmentTag: String, fragmentState: Lifecycle.State) {
        if (!isOnUiThread()) {
            throw AssertionError("Expected to run on UI thread!")
        }
        Log.i(TAG, "fragmentTag: $fragmentTag, fragmentState: $fragmentState")
        if (fragmentTagList[fragmentTag] != null) {
            fragmentTagList.remove(fragmentTag)
            val value = visibleCannotScreenshotFragmentCount.value
            visibleCannotScreenshotFragmentCount.value = value?.minus(1)
            Log.i(TAG, "decrementScreenShotFlagCount: -1 $fragmentTagList")
        }
    }

}
