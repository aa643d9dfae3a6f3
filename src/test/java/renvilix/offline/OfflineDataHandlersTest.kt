/*
 * Checks the offline data get and set handlers on one resource described by the model's token,
 * block id, resource key and object token. Each call answers through a callback with a JSON
 * string. That string holds success and, for reads, either data or a message.
 */
package renvilix.offline

import com.bytedance.ee.bear.renvilix.preload.bean.RenvilixOfflineTransferModel
import com.ss.android.lark.passportc.entity.UserSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OfflineDataHandlersTest {
    /**
     * A random user id gives each test instance a user no other test uses.
     */
    private val session = UserSession("u-" + UUID.randomUUID(), "s")

    private fun model(value: String?) = RenvilixOfflineTransferModel().apply {
        renvilixToken = "base1"; blockId = "tbl1"; resKey = "clientvars"; objToken = "obj1"; resValue = value
    }

    /**
     * Waits up to ten seconds on the latch for the callback's text, then parses it. A timeout
     * fails the assertion.
     */
    private fun answer(call: (web.BridgeCallback) -> Unit): JSONObject {
        val latch = CountDownLatch(1)
        var text: String? = null
        call { text = it; latch.countDown() }
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        return JSONObject(text!!)
    }

    @Test
    fun aSavedResourceIsReadBackAndAnEmptyValueDeletesIt() {
        val set = SetDataHandler(session)
        val get = GetDataHandler(session)

        assertTrue(answer { set.handle(model("{\"rows\":3}"), it) }.getBoolean("success"))
        val read = answer { get.handle(model(null), it) }
        assertTrue(read.getBoolean("success"))
        assertEquals("{\"rows\":3}", read.getString("data"))

        // Saving an empty value deletes the resource. A read then fails, and a second delete fails
        // too.
        assertTrue(answer { set.handle(model(""), it) }.getBoolean("success"))
        assertFalse(answer { get.handle(model(null), it) }.getBoolean("success"))
        assertFalse("deleting what is gone fails", answer { set.handle(model(""), it) }.getBoolean("success"))
    }

    @Test
    fun aCallWithoutDataIsAnsweredAsFailed() {
        val get = answer { GetDataHandler(session).handle(null, it) }
        assertFalse(get.getBoolean("success"))
        assertEquals("Renvilix data is null", get.getString("message"))
        assertFalse(answer { SetDataHandler(session).handle(null, it) }.getBoolean("success"))
    }
}
