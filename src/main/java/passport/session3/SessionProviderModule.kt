/*
 * Binds EraseListener as a Dagger singleton. It is backed by a PassportSession built from the
 * injected passport controller and user component provider.
 */
package passport.session3

import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import dagger.Module
import dagger.Provides
import erase.EraseListener
import javax.inject.Singleton

@Module
object SessionProviderModule {

    @Provides
    @Singleton
    fun provideSession(
        passport: PassportController,
        provider: UserComponentProvider
    ): EraseListener {
        return PassportSession(passport, provider).apply {
            // The new session is passed to dispatchForegroundOnline before Dagger hands it out.
            PassportHostUtils.dispatchForegroundOnline(this)
        }
    }
}
