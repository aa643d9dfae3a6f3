/*
 * Calls the single JS bridge handler of PassportUserInfoProvider and checks what it returns for
 * the user signed in through the Koin LocalPassportController. If nobody is signed in, the handler
 * reports an error instead of a result. signOut clears the controller after each test because the
 * controller is shared.
 */
package passport.lkapi

import com.ss.android.lark.chameleon.JsbResponseCallback
import com.ss.android.lark.chameleon.LKAPIError
import com.ss.android.lark.chameleonv2.lkapi.passport.IPassport
import com.ss.android.lark.passport.signinsdk_api.account.I18nName
import com.ss.android.lark.passport.signinsdk_api.account.Tenant
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassportUserInfoProviderTest {
    /**
     * This is the same controller instance in every test, so each test's session change has to be
     * undone in signOut.
     */
    private val controller = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController

    @After
    fun signOut() {
        controller.switchTo(null)
    }

    /**
     * Expects exactly one handler, since single throws otherwise, and checks its API name. The
     * handler is called with null params. Whichever callback fires is captured, and the pair is
     * read right after handle returns.
     */
    private fun call(): Pair<Any?, LKAPIError?> {
        var result: Any? = null
        var error: LKAPIError? = null
        val handler = PassportUserInfoProvider().getApiHandlers().single()
        assertEquals("passport.getCurrentUserInfo", handler.apiName)
        handler.handle(null, object : JsbResponseCallback {
            override fun onSuccess(result2: Any?) { result = result2 }
            override fun onError(error2: LKAPIError) { error = error2 }
        })
        return result to error
    }

    @Test
    fun thePageGetsTheSignedInUserWithTheTenantsNamesDefaultingToEmpty() {
        val user = User().apply {
            userId = "u1"; userName = "Ann"; tenantId = "t1"; userUnit = "cn"
            // The tenant has only an English i18n name, so the result should fill the other
            // languages with empty strings.
            tenant = Tenant("t1", "Acme", "Acme").apply { i18Name = I18nName("Acme", null, null) }
            i18Name = I18nName("Ann", "安", "アン")
        }
        controller.switchTo(UserWithSession(user, UserSession("u1", "k1")))

        val info = (call().first as IPassport.CurrentUserInfo).userInfo

        assertEquals("u1", info.userId)
        assertEquals("Ann", info.name)
        // The user's Japanese name is returned under the ja-JP key.
        assertEquals("アン", info.i18nNames["ja-JP"])
        assertEquals("Acme", info.tenant.name)
        // Every locale key is present: the English name is kept and the two missing names become
        // empty strings.
        assertEquals(mapOf("en-US" to "Acme", "zh-CN" to "", "ja-JP" to ""), info.tenant.i18nNames)
        assertEquals("cn", info.unit)
    }

    @Test
    fun withNobodySignedInThePageGetsErrorMinusOne() {
        // With nobody signed in there is no result, and the error code is -1.
        val (result, error) = call()
        assertNull(result)
        assertEquals(-1, error?.code)
    }
}
