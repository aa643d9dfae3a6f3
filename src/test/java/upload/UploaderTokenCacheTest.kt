/*
 * Tests the upload token cache, which hands back a saved "image" token only while more than five
 * minutes of its life remain. Each lookup logs under the "EventReporter" tag whether it hit, as
 * "cached" "1" or "0". Other types, a signed-in account, the settings switch turned off, or a
 * clear all make the lookup return null. The cache and the account are shared state, so the @After
 * signs out to keep every test in the anonymous slot.
 */
package upload

import android.content.Context
import app.upload.UploadTokenData
import com.valreria.platform.service.AccountService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UploaderTokenCacheTest {

    /**
     * Writes the switch into the "flow_settings" preferences with commit, which is synchronous, so
     * the next getToken call already sees the new value.
     */
    private fun enableCache(on: Boolean) {
        RuntimeEnvironment.getApplication().getSharedPreferences("flow_settings", Context.MODE_PRIVATE)
            .edit().putBoolean("upload_token_cache_enabled", on).commit()
    }

    /**
     * The expiry is counted from now, so 10 * 60_000 gives a token that lives ten minutes.
     */
    private fun token(lifeMillis: Long) =
        UploadTokenData(UploadTokenData.Auth("tok", System.currentTimeMillis() + lifeMillis))

    @After
    fun signOut() = AccountService.update(null, false)

    @Test
    fun aSavedImageTokenIsReusedWhileItHasMoreThanFiveMinutesLeft() {
        enableCache(true)
        val fresh = token(10 * 60_000L)
        UploaderTokenCache.saveToken(fresh, "image")

        assertEquals(fresh, UploaderTokenCache.getToken("image"))
        assertTrue(ShadowLog.getLogsForTag("EventReporter").last().msg.contains("\"cached\":\"1\""))

        // Four minutes is under the five-minute margin, so overwriting the slot with this token
        // makes the lookup miss and log cached "0".
        UploaderTokenCache.saveToken(token(4 * 60_000L), "image")
        assertNull(UploaderTokenCache.getToken("image"))
        assertTrue(ShadowLog.getLogsForTag("EventReporter").last().msg.contains("\"cached\":\"0\""))
    }

    @Test
    fun otherTypesTheSwitchOffAClearAndAnotherAccountModeMiss() {
        enableCache(true)
        UploaderTokenCache.saveToken(token(10 * 60_000L), "file")
        // Only the "image" type is cached, so a fresh "file" token still misses.
        assertNull(UploaderTokenCache.getToken("file"))

        UploaderTokenCache.saveToken(token(10 * 60_000L), "image")
        // signed in, the token slot is another one
        AccountService.update("u1", false)
        assertNull(UploaderTokenCache.getToken("image"))
        AccountService.update(null, false)

        enableCache(false)
        assertNull(UploaderTokenCache.getToken("image"))
        enableCache(true)
        // The switch is on again here, so only the clear explains this miss.
        UploaderTokenCache.clearCache("image")
        assertNull(UploaderTokenCache.getToken("image"))
    }
}
