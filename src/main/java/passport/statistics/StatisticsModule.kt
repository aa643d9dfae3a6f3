/*
 * Dagger module that supplies the EventSender binding. It is a singleton StatisticsImplProxy built
 * from the PassportController and the UserComponentProvider.
 */
package passport.statistics

import app.events6.EventSender
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StatisticsModule {
    @Singleton
    @Provides
    fun provideStatistics(
        controller: PassportController,
        container: UserComponentProvider
    ): EventSender {
        val instance = StatisticsImplProxy(controller, container)
        // Because of @Singleton, this dispatch runs once, on the proxy Dagger then shares.
        PassportHostUtils.dispatchForegroundOnline(instance)
        return instance
    }
}
