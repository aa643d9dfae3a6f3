/*
 * Supplies one singleton ClientHolder that forwards to the current user's holder.
 */
package passport.session2

import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.api.PassportService
import com.ss.android.lark.passportc.internal.PassportUserCallbacks
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object SessionModule {
    @Provides
    @Singleton
    fun provideClientHolder(
        passportService: PassportService,
        passportUserCallbacks: PassportUserCallbacks,
    ): ClientHolder {
        return UserSessionClient(passportService, passportUserCallbacks).also {
            // dispatchForegroundOnline is also called from the client's init block, so it receives
            // this instance twice.
            PassportHostUtils.dispatchForegroundOnline(it)
        }
    }
}
