/*
 * Dagger module that provides a singleton ServiceProvider2. It builds a ServiceComponent from the
 * passport controller and the user component provider, and passes it to
 * PassportHostUtils.dispatchForegroundOnline before returning it.
 */
package service.registry

import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ServiceModule {

    @Provides
    @Singleton
    fun provideServices(passportHost: PassportController, component: UserComponentProvider): ServiceProvider2 {
        val provider = ServiceComponent(passportHost, component)
        PassportHostUtils.dispatchForegroundOnline(provider)
        return provider
    }
}
