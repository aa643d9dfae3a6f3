/*
 * Builds one app-wide NetworkStateListener as a SessionManagerImpl that follows the signed-in
 * session, and passes it to PassportHostUtils.dispatchForegroundOnline before Dagger receives it.
 */
package passport.di

import app.chat.network.NetworkStateListener
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object PassportModule2 {
    @Provides
    @Singleton
    fun provideSessionManager(
        passportController: PassportController,
        sessionProvider: UserComponentProvider
    ): NetworkStateListener {
        val sessionManager: NetworkStateListener = SessionManagerImpl(
            passportController,
            sessionProvider
        )
        // Runs inside the @Singleton provider, so this call happens once per component, on the
        // same instance callers get.
        PassportHostUtils.dispatchForegroundOnline(sessionManager)
        return sessionManager
    }
}
