/*
 * isPrimaryHost looks up the foreground user through the AccountManager2 service. It returns true
 * only when such a user exists and TenantIdChecks counts that user as the second tenant type.
 */
package unnamed

import account.session3.AccountManager2
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.ss.android.lark.utils.LarkContext
import drive.IDriveModuleDependency
import passport.account.TenantIdChecks

@ClaymoreImpl(IDriveModuleDependency::class)
class DriveModuleDependency : IDriveModuleDependency {
    override fun isPrimaryHost(): Boolean {
        val user =
            LarkContext.spiByDwarf(
                AccountManager2::class.java
            ).foregroundUser
        return user != null && with(TenantIdChecks) { user.isSecondTenantType() }
    }
}
