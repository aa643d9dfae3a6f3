/*
 * Dagger module that builds two singleton objects that follow the signed-in account: a
 * PermissionServiceProxy exposed as DocReportBridge and a ShareUiProxy exposed as a nullable
 * ShareViewFactory. Each provider builds its object from the same passport controller and user
 * component provider. It then passes that object to PassportHostUtils.dispatchForegroundOnline
 * before returning it, so the instance that gets registered is also the one that is injected.
 */
package permission8

import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import dagger.Module
import dagger.Provides
import doc.bridge.DocReportBridge
import javax.inject.Singleton
import permission9.ShareUiProxy
import settings.ShareViewFactory

@Module
class PermissionModule {
    
    @Provides
    @Singleton
    fun providePermissionService(passportController: PassportController, userComponentProvider: UserComponentProvider): DocReportBridge {
        // The suppression only permits the capitalized local variable name.
        @Suppress("LocalVariableName")
        val LarkPermissionServiceProxy = PermissionServiceProxy(passportController, userComponentProvider)
        PassportHostUtils.dispatchForegroundOnline(LarkPermissionServiceProxy)
        return LarkPermissionServiceProxy
    }

    @Provides
    @Singleton
    fun provideSecondaryService(passportController: PassportController, userComponentProvider: UserComponentProvider): ShareViewFactory? {
        val shareUiProxy = ShareUiProxy(passportController, userComponentProvider)
        PassportHostUtils.dispatchForegroundOnline(shareUiProxy)
        return shareUiProxy
    }
}
