/*
 * Checks that the drive dependency reports the primary host according to the signed-in user's
 * tenant. It switches users through the local passport controller resolved from Koin.
 */
package unnamed

import com.ss.android.lark.passport.signinsdk_api.account.Tenant
import com.ss.android.lark.passport.signinsdk_api.account.User
import com.ss.android.lark.passportc.api.LocalPassportController
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.entity.UserSession
import drive.IDriveModuleDependency
import lark.lifecycle.events.UserWithSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriveModuleDependencyTest {
    private fun signIn(tenantId: String?) {
        // The cast holds only when Koin provides the local passport controller. A null tenant id
        // leads to switchTo(null), which signs out.
        val passport = KoinJavaComponent.get<PassportController>(PassportController::class.java) as LocalPassportController
        val user = tenantId?.let { id -> User().apply { tenant = Tenant(id, "tenant", "tenant") } }
        passport.switchTo(user?.let { UserWithSession(it, UserSession("u1", "s1")) })
    }

    @Test
    fun theDriveIsOnThePrimaryHostOnlyForAUserOfTheSecondTenantType() {
        val dependency = KoinJavaComponent.get<IDriveModuleDependency>(IDriveModuleDependency::class.java)
        signIn(null)
        assertFalse(dependency.isPrimaryHost())
        // No user and a tenant id of "0" both give false; only tenant id "1" gives true.
        signIn("0")
        assertFalse(dependency.isPrimaryHost())
        signIn("1")
        assertTrue(dependency.isPrimaryHost())
    }
}
