/*
 * Provides one UserStorageScope per Dagger component, built as a SessionServiceImpl from the
 * passport controller and user component provider. The new instance is handed to
 * dispatchForegroundOnline once, right after construction and before Dagger returns it.
 */
package passport.bridge

import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import storage.kv.UserStorageScope

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PassportModule2 {
    @Provides
    @Singleton
    fun provideSessionService(passportController: PassportController, userComponentProvider: com.ss.android.lark.passportc.internal.UserComponentProvider): UserStorageScope {
        return SessionServiceImpl(passportController, userComponentProvider).also {
            // This runs only once, because the binding is singleton-scoped.
            PassportHostUtils.dispatchForegroundOnline(it)
        }
    }
}
