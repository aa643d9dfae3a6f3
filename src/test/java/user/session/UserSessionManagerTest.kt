/*
 * Tests how UserSessionManager turns the signed-in user into environment params. Brand and geo
 * come from the user's unit, the tenant's brand and the user's geo take precedence over it, and
 * the environment type always stays the app's. A blank unit, or a user who isn't signed in, gets
 * the app's params unchanged. Users are switched in through the local passport controller taken
 * from Koin and signed out after each test.
 */
package user.session

import account.session3.AccountManager2
import app.login.env.EnvironmentParams
import app.login.env.EnvironmentProvider
import com.ss.android.lark.passport.signinsdk_api.account.Tenant
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passport.signinsdk_api.env.EnvironmentType
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.passportc.internal.UserLookup
import lark.lifecycle.events.UserWithSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import passport.env2.EnvironmentDependencyImpl

@RunWith(RobolectricTestRunner::class)
class UserSessionManagerTest {
    /**
     * The cast gives access to switchTo, which signs users in and out.
     */
    private val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
    /**
     * These are the params returned whenever the user has no usable unit.
     */
    private val appParams = EnvironmentParams("lark", "larksgaws", "sg", EnvironmentType.STAGING)

    /**
     * Every manager gets the Koin account manager and a provider that always returns appParams.
     */
    private fun manager(userId: String) = UserSessionManager(
        userId,
        KoinJavaComponent.get(AccountManager2::class.java),
        object : EnvironmentProvider {
            override fun getParams() = appParams
        },
        EnvironmentDependencyImpl(),
    )

    /**
     * configure runs after userId and unit are set, so a test can add a tenant or a geo.
     */
    private fun signIn(userId: String, unit: String?, configure: User.() -> Unit = {}) {
        val user = User().apply { this.userId = userId; userUnit = unit; configure() }
        passport.switchTo(UserWithSession(user, UserSession(userId, "s1")))
    }

    @After
    fun signOut() = passport.switchTo(null)

    @Test
    fun theUsersUnitGivesBrandAndGeoWhileTheEnvironmentStaysTheApps() {
        signIn("u1", "eu_nc")

        // Unit "eu_nc" gives brand "feishu" and geo "cn"; only the STAGING type comes from the
        // app.
        assertEquals(EnvironmentParams("feishu", "eu_nc", "cn", EnvironmentType.STAGING), manager("u1").getSession())
    }

    @Test
    fun theTenantsBrandAndTheUsersGeoWinOverTheUnit() {
        signIn("u1", "boecn") {
            tenant = Tenant("t1", "Tenant", null).apply { tenantBrand = "lark" }
            userGeo = "jp"
        }

        // The unit stays "boecn", while the brand comes from the tenant and the geo from the user.
        assertEquals(EnvironmentParams("lark", "boecn", "jp", EnvironmentType.STAGING), manager("u1").getSession())
    }

    @Test
    fun anUnknownUnitStandsForBrandAndGeo() {
        signIn("u1", "moon")

        // An unknown unit such as "moon" is used as its own brand and geo.
        assertEquals(EnvironmentParams("moon", "moon", "moon", EnvironmentType.STAGING), manager("u1").getSession())
    }

    @Test
    fun aUserWithoutUnitOrNotSignedInGetsTheAppsParams() {
        // A blank unit counts as none.
        signIn("u1", " ")
        assertEquals(appParams, manager("u1").getSession())

        val absent = manager("u2")
        // For a user who isn't signed in, getUser returns a placeholder with id "absent_user", and
        // there is no tenant info.
        assertEquals("absent_user", absent.getUser().userId)
        assertEquals(appParams, absent.getSession())
        assertNull(absent.getTenantInfo())
    }

    @Test
    fun theUserLookupRegisteredAtTheStartFindsOnlyTheSignedInUser() {
        signIn("u1", "eu_nc")
        // The lookup is registered in Koin before the test starts; it finds only the user who is
        // signed in now.
        val lookup = KoinJavaComponent.get<UserLookup>(UserLookup::class.java)

        assertEquals("u1", lookup.getUserById("u1")?.userId)
        assertNull(lookup.getUserById("u2"))
    }
}
