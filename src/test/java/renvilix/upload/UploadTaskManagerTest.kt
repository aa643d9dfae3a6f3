package renvilix.upload

import android.os.Looper
import com.bytedance.ee.bear.renvilix.core.usercomponent.compat.RenvilixSdkProvider
import com.bytedance.ee.bear.renvilix.formpreload.FormExeEvn
import com.bytedance.ee.bear.renvilix.jsapi.common.CommonAttachmentPanel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class UploadTaskManagerTest {
    private val outcomes = mutableListOf<String>()
    private val callback = object : CommonAttachmentPanel.UploadCallback2 {
        override fun onUploadSuccess(token: String?) {
            outcomes.add("success $token")
        }

        override fun onUploadError(errorCode: Int, errorMsg: String?) {
            outcomes.add("error $errorCode")
        }
    }

    @Test
    fun aPreUploadEndsWithTheDriveAnswerUnlessCancelledFirst() {
        val panel = RenvilixSdkProvider.getInstance().getAttachmentPanel()
        UploadTaskManager.addTask("att-base", "base-token", FormExeEvn.Base, null, callback)
        UploadTaskManager.addTask("att-form", "share-token", FormExeEvn.Web, "{}", callback)
        UploadTaskManager.addTask("att-none", "", FormExeEvn.Base, null, callback)
        assertNotNull(panel.getUploadToken("att-form"))
        assertNull("an empty token uploads nothing", panel.getUploadToken("att-none"))

        UploadTaskManager.cancelByKeys(listOf("att-form"))
        shadowOf(Looper.getMainLooper()).idle()

        // No drive server is reachable here: the one upload left running fails.
        assertEquals(listOf("error 503"), outcomes)
        assertNull(panel.getUploadToken("att-base"))
        UploadTaskManager.cancelAll()
    }

    /** Adds under two equal keys made at run time, as a caller's keys are, and keeps neither. */
    private fun addUnderFreshKeys(): WeakReference<String> {
        val first = String("att-late".toCharArray())
        UploadTaskManager.addTask(first, "", FormExeEvn.Base, null, callback)
        UploadTaskManager.addTask(String("att-late".toCharArray()), "late-token", FormExeEvn.Base, null, callback)
        return WeakReference(first)
    }

    @Test
    fun aCancelByAnEqualKeyStillCancelsAfterTheCallersKeyIsGone() {
        val firstKey = addUnderFreshKeys()
        for (i in 0 until 10) {
            if (firstKey.get() == null) break
            System.gc()
            Thread.sleep(20)
        }
        UploadTaskManager.cancelByKeys(listOf("att-late"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("the upload was cancelled, so it never ends", emptyList<String>(), outcomes)
        UploadTaskManager.cancelAll()
    }
}
