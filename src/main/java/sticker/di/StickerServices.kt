/*
 * Static entry points, callable from Java through @JvmStatic, that reach sticker services without
 * injection. Three methods delegate to StickerServiceLocator. The last two resolve
 * SelectionListener and StickerService from the application by class, which are the same types
 * StickerModule provides.
 */
package sticker.di

import app.di.resolveApplication
import app.sticker.SelectionListener
import app.sticker.StickerService
import app.sticker3.StickerCacheService
import app.sticker3.StickerDataSource
import app.sticker3.StickerPushRegistry
import com.ss.android.lark.sticker.core.di.StickerServiceLocator
import com.ss.android.lark.utils.LarkContext

object StickerServices {

    /**
     * Returns what the locator's getAddStickerPushService yields, typed as StickerDataSource.
     */
    @JvmStatic
    fun getStickerCoreService(): StickerDataSource {
        return StickerServiceLocator.getAddStickerPushService()
    }

    @JvmStatic
    fun getStickerSyncService(): StickerPushRegistry {
        return StickerServiceLocator.getCustomStickerPushService()
    }
    @JvmStatic
    fun getStickerCacheService(): StickerCacheService {
        return StickerServiceLocator.getStickerService()
    }

    @JvmStatic
    fun getStickerSetPushProxy(): SelectionListener {
        return LarkContext.getApplication().resolveApplication(SelectionListener::class.java)
    }

    @JvmStatic
    fun getStickerDataProvider(): StickerService {
        return LarkContext.getApplication().resolveApplication(StickerService::class.java)
    }
}
