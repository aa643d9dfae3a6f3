/*
 * Tests that the wrapper posts every callback made on any thread to the main looper, passing the
 * arguments to the delegate unchanged. Nothing reaches the delegate until the main looper runs.
 */
package uploadcallback

import android.os.Looper
import com.ss.android.lark.image.uploader.entity.UploadImage2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UiThreadUploadCallbackTest {

    @Test
    fun callsFromAWorkerReachTheDelegateOnTheMainThreadWithTheirValues() {
        val calls = mutableListOf<String>()
        // Records onProgress and onError, including whether each ran on the main looper;
        // onComplete is not overridden, so it leaves no entry.
        val delegate = object : UploadCallback2() {
            override fun onProgress(event: Int, image: UploadImage2?, uploadedBytes: Long, completedCount: Int, totalCount: Int) {
                calls += "progress $event $uploadedBytes $completedCount/$totalCount main=${Looper.myLooper() == Looper.getMainLooper()}"
            }

            override fun onError(event: Int, errMsg: String?) {
                calls += "error $event $errMsg"
            }
        }
        val callback = UiThreadUploadCallback(delegate)

        val worker = Thread {
            callback.onProgress(1, null, 2048L, 1, 3)
            callback.onError(2, null)
            callback.onComplete()
        }
        worker.start()
        // join makes sure all three calls were made before the check that none of them has run
        // yet.
        worker.join()
        assertEquals(emptyList<String>(), calls)

        // Running the main looper delivers the queued calls in the order they were made.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("progress 1 2048 1/3 main=true", "error 2 null"), calls)
    }
}
