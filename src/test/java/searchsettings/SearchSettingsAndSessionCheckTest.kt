/*
 * Checks building a search engine from its settings message and checking a session key against the
 * signed-in user. The engine puts the form-encoded query under its configured parameter name. The
 * session check compares the given key with the current passport session and answers through its
 * callback before it returns.
 */
package searchsettings

import com.ss.android.lark.pb.usearch.SearchEngineConf
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import searchsettings.SearchEngine
import session.check.SessionCheckController

/** A search engine built from its settings message; a session key checked against the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SearchSettingsAndSessionCheckTest {
    @Test
    fun engineFromSettingsBuildsTheSearchUrl() {
        val engine = SearchEngine.create(SearchEngineConf("g", "https://search.example/s", "Example", true, "q"))
        assertEquals("https://search.example/s?q=cat", engine.buildSearchUrl("cat"))
        assertEquals(listOf("g", "https://search.example/s", "Example", true, "q"), engine.getObjects().toList())
    }

    @Test
    fun theSearchUrlCarriesTheWholeQuery() {
        val engine = SearchEngine.create(SearchEngineConf("g", "https://search.example/s", "Example", true, "q"))
        // Encoding keeps the whole query in one parameter: a space becomes +, & becomes %26 and #
        // becomes %23.
        assertEquals("https://search.example/s?q=cats+%26+dogs%23", engine.buildSearchUrl("cats & dogs#"))
    }

    /**
     * The passport controller comes from Koin and is the local kind, so a test can switch users;
     * signOut puts it back to no user.
     */
    private val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController

    @After
    fun signOut() {
        passport.switchTo(null)
    }

    @Test
    fun sessionCheckComparesWithTheSignedInSession() {
        val results = ArrayList<String>()
        val controller = SessionCheckController()
        controller.checkSession("s1") { ok, msg -> results += "$ok $msg" }
        passport.switchTo(UserWithSession(null, UserSession("alice", "s1")))
        controller.checkSession("s0") { ok, msg -> results += "$ok $msg" }
        controller.checkSession("s1") { ok, msg -> results += "$ok $msg" }
        assertEquals(listOf("false not signed in", "false session expired", "true ok"), results)
    }
}
