/*
 * Dagger module that binds two sticker proxies as singletons. Each provider builds its proxy from
 * the PassportController and UserComponentProvider. It then hands the proxy to
 * PassportHostUtils.dispatchForegroundOnline before returning it, so that call happens once per
 * component, on first injection.
 */
package sticker.di

import app.sticker.SelectionListener
import app.sticker.StickerService
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.PassportHostUtils
import com.ss.android.lark.passportc.internal.UserComponentProvider
import com.ss.android.lark.sticker.impl.StickerApiProxy
import com.ss.android.lark.sticker.impl.StickerSetPushProxy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal object StickerModule {

    /**
     * Bound under the SelectionListener type, not the concrete proxy class.
     */
    @Provides
    @Singleton
    fun provideStickerSetPushProxy(
        passport: PassportController,
        userComponentProvider: UserComponentProvider
    ): SelectionListener = StickerSetPushProxy(
        passport,
        userComponentProvider
    ).also { PassportHostUtils.dispatchForegroundOnline(it) }

    @Provides
    @Singleton
    fun provideStickerDataProvider(
        passport: PassportController,
        userComponentProvider: UserComponentProvider
    ): StickerService = StickerApiProxy(
        passport,
        userComponentProvider
    ).also { PassportHostUtils.dispatchForegroundOnline(it) }
}
