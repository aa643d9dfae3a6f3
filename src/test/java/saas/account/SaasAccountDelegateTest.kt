package saas.account

import com.valreria.flowsdk.export.garnorex.api.GarnoRexAuthServiceDelegate
import com.valreria.flowsdk.export.garnorex.deps.FlowHostAccountDependencyDelegate
import com.valreria.flowsdk.export.garnorex.deps.FlowHostAccountDependencyDelegate.HostAccount
import com.valreria.platform.api.AccountEvent
import com.valreria.platform.api.AccountListener
import com.valreria.platform.api.AccountState
import com.valreria.platform.api.UserAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import lark.lifecycle.events.UserWithSession
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SaasAccountDelegateTest {
    @After
    fun signOut() {
        FlowHostAccountDependencyDelegate.update(HostAccount())
        GarnoRexAuthServiceDelegate.update(GarnoRexAuthServiceDelegate.AuthInfo())
    }

    @Test
    fun theHostsSignInsReachTheListenersUntilTheyAreRemoved() {
        val heard = mutableListOf<AccountEvent>()
        val listener = object : AccountListener {
            override fun onLogin(event: AccountEvent) {
                heard.add(event)
            }

            override fun onLogout(event: AccountEvent) {
                heard.add(event)
            }
        }
        SaasAccountDelegate.addLogoutListener(listener)
        FlowHostAccountDependencyDelegate.onHostLogin("u-1", "sec-1")
        FlowHostAccountDependencyDelegate.onHostLogout("u-1", "sec-1")
        SaasAccountDelegate.removeLogoutListener(listener)
        FlowHostAccountDependencyDelegate.onHostLogin("u-2", "sec-2")
        assertEquals(
            listOf(
                AccountEvent(AccountState.ONLINE, "u-1", "sec-1", UserAction.USER_LOGIN, "host login"),
                AccountEvent(AccountState.OFFLINE, "u-1", "sec-1", UserAction.USER_LOGOUT, "host logout"),
            ),
            heard,
        )
    }

    @Test
    fun aSignInThroughThePassportReachesTheAccountAndItsListeners() {
        val heard = mutableListOf<String>()
        val listener = object : AccountListener {
            override fun onLogin(event: AccountEvent) {
                heard.add("in " + event.userId)
            }

            override fun onLogout(event: AccountEvent) {
                heard.add("out " + event.userId)
            }
        }
        SaasAccountDelegate.addLogoutListener(listener)
        val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        val ann = User().apply { userId = "u-1"; userName = "Ann"; avatarUrl = "https://a/1.png"; tenantId = "t-1" }
        passport.switchTo(UserWithSession(ann, UserSession("u-1", "s-1")))
        assertEquals(listOf("u-1", "Ann", "https://a/1.png", true),
            listOf(SaasAccountDelegate.getUserId(), SaasAccountDelegate.getUserName(), SaasAccountDelegate.getUserAvatarUrl(), SaasAccountDelegate.isEnterpriseAccount()))
        passport.switchTo(null)
        SaasAccountDelegate.removeLogoutListener(listener)
        assertEquals("", SaasAccountDelegate.getUserId())
        assertEquals(listOf("in u-1", "out u-1"), heard)
    }

    @Test
    fun theAccountAndItsLoginStateComeFromTheHostBeforeTheAuthService() {
        FlowHostAccountDependencyDelegate.update(HostAccount(userId = "u-1", secUserId = "sec-1", token = "tok", displayName = "Ann", enterprise = true))
        assertEquals("sec-1", SaasAccountDelegate.getSessionId())
        assertEquals("", SaasAccountDelegate.getUserAvatarUrl())
        assertTrue(SaasAccountDelegate.isEnterpriseAccount())
        // The host says nothing of a business account: the auth service's state decides.
        GarnoRexAuthServiceDelegate.update(GarnoRexAuthServiceDelegate.AuthInfo(code = 0))
        assertFalse(SaasAccountDelegate.isLogin())
        GarnoRexAuthServiceDelegate.update(GarnoRexAuthServiceDelegate.AuthInfo(code = 401))
        assertTrue(SaasAccountDelegate.isLogin())
        FlowHostAccountDependencyDelegate.update(HostAccount(businessAccountLoggedIn = false))
        assertFalse(SaasAccountDelegate.isLoginState())
    }

    @Test
    fun theAppLanguageIsALanguageCodeNotTheAvatar() {
        FlowHostAccountDependencyDelegate.update(HostAccount(avatarUrl = "https://a/1.png"))
        assertEquals(java.util.Locale.getDefault().language, SaasAccountDelegate.getAppLanguage())
    }
}
