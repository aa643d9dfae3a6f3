/*
 * Dagger module that provides app-wide singletons for the picture-in-picture container and the
 * video progress cache. Each is a proxy built from the passport controller and user component
 * provider, and each is dispatched foreground-online right after construction, before Dagger hands
 * it out.
 */
package video.progress2

import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import com.ss.android.lark.widget.photo.preview.video.pip.PipUserContainer
import com.ss.android.lark.widget.photo.preview.video.pip.PipUserContainerProxy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object VideoProgressModule {
    @Singleton
    @Provides
    fun providePipController(
        passportController: PassportController,
        userComponentProvider: UserComponentProvider,
    ): PipUserContainer {
        return PipUserContainerProxy(passportController, userComponentProvider).also {
            PassportHostUtils.dispatchForegroundOnline(it)
        }
    }

    @Singleton
    @Provides
    fun provideVideoProgressCache(
        passportController: PassportController,
        userComponentProvider: UserComponentProvider,
    ): VideoProgressCache {
        // The default holder is used, so the first cache comes from the session current at this
        // moment.
        return ScopedVideoProgressCache(passportController, userComponentProvider).also {
            PassportHostUtils.dispatchForegroundOnline(it)
        }
    }
}
