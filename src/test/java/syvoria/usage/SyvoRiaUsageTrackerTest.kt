/*
 * Tests a shared tracker that records gate values seen on pages, merges repeated uses in memory,
 * and on flush adds them to a JSON list kept in the "user_sp" preferences. Each test signs in user
 * u-fg, whose "fg_store_u-fg" store holds the report time stamp and the last app version. clear()
 * flushes first so no in-memory uses are left, then wipes both the saved and the pending beans. It
 * runs before and after every test because getInstance hands every test the same tracker.
 */
package syvoria.usage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.lark.LarkApplication
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import testsupport.withGates

@RunWith(RobolectricTestRunner::class)
class SyvoRiaUsageTrackerTest {
    private val tracker = SyvoRiaUsageTracker.getInstance()
    private fun userSp() = LarkApplication.instance.getSharedPreferences("user_sp", Context.MODE_PRIVATE)
    private fun fgStore() = LarkApplication.instance.getSharedPreferences("fg_store_u-fg", Context.MODE_PRIVATE)

    /**
     * Decodes the saved JSON array back into beans, and a missing key decodes as an empty list.
     */
    private fun saved(): List<SyvoRiaUseBean> = Gson().fromJson(
        userSp().getString("user_sp_fg_params", "[]"),
        object : TypeToken<List<SyvoRiaUseBean>>() {}.type
    )

    @Before
    fun signIn() {
        (KoinJavaComponent.get(PassportController::class.java) as LocalPassportController)
            .switchTo(UserWithSession(User().apply { userId = "u-fg" }, UserSession("u-fg", "s1")))
        // The user is switched before clear(), so the flush and the wipes run while u-fg is signed
        // in.
        clear()
    }

    fun clear() {
        tracker.flush()
        tracker.clearSpBeans()
        tracker.clearPendingBeans()
    }

    @After
    fun tearDown() = clear()

    @Test
    fun recordedUsesAreMergedIntoPageViewsWhenFlushed() {
        // Two identical server records merge into one bean with pv 2. The client record differs in
        // value and in source, so it becomes a second bean with pv 1.
        tracker.recordServerValue("gate.a", true, "page", "scene")
        tracker.recordServerValue("gate.a", true, "page", "scene")
        tracker.recordClientValue("gate.a", false, "page", true, "scene")
        tracker.flush()

        // The server-only bean has no client value, which sorts as an empty string, so it comes
        // first and the client bean "0" comes second.
        val beans = saved().sortedBy { it.fgValueClient ?: "" }
        assertEquals(2, beans.size)
        assertEquals(2, beans[0].pv)
        // Boolean values are saved as the strings "1" and "0".
        assertEquals("1", beans[0].fgValueServer)
        assertEquals("0", beans[1].fgValueClient)
        assertEquals(1, beans[1].pv)
    }

    @Test
    fun savedCountsAddUpAcrossFlushes() {
        tracker.recordServerValue("gate.b", false, "page", "scene")
        tracker.flush()
        tracker.recordServerValue("gate.b", false, "page", "other")
        tracker.flush()

        // A different scene for the same gate and value still lands in one saved bean, and the
        // second flush adds to the saved count rather than replacing it: 1 + 1 = 2.
        assertEquals(listOf(2), saved().map { it.pv })
    }

    @Test
    fun reportSendsTheSavedUsesThenClearsThemAndStampsTheTime() {
        tracker.recordServerValue("gate.c", true, "page", "scene")
        // There is no explicit flush before the report, yet afterwards the saved key is gone and
        // the time stamp is set, which keeps shouldReport false right after a report.
        tracker.reportTrack()

        assertFalse(userSp().contains("user_sp_fg_params"))
        assertTrue(fgStore().getLong("fg_report_time_stamp", 0) > 0)
        assertFalse(tracker.shouldReport())
    }

    @Test
    fun reportIsDueTheFirstTimeAndNotAfterAnUpgrade() {
        // An emptied store has no report time, so a report is due.
        fgStore().edit().clear().commit()
        assertTrue(tracker.shouldReport())

        tracker.recordServerValue("gate.d", true, "page", "scene")
        tracker.flush()
        // Once a last app version is written, shouldReport answers false, and the saved uses are
        // gone after that check.
        fgStore().edit().putInt("last_app_version", 12345).commit()
        assertFalse(tracker.shouldReport())
        assertFalse(userSp().contains("user_sp_fg_params"))
    }

    @Test
    fun aChangedGateDropsTheUsesNotYetSaved() {
        tracker.reportAsync(setOf(SyvoRiaUseBean().apply { fgKey = "gate.e"; fgValueServer = "1"; pv = 1 }))
        // Blocks until an empty task on the tracker's IO executor has run, so the report's queued
        // work has had its turn before pendingBeans is read.
        tracker.ioExecutor.submit {}.get()
        assertEquals(1, tracker.pendingBeans.size)

        // Inside withGates for gate.e the pending list is empty: a change to that gate drops the
        // uses not yet saved.
        withGates("gate.e") { assertTrue(tracker.pendingBeans.isEmpty()) }
    }
}
