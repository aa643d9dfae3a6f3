package com.ss.android.lark.sticker.core.di

import app.sticker3.StickerCacheService
import app.sticker3.StickerDataSource
import app.sticker3.StickerPushRegistry
import com.ss.android.lark.chat.entity.sticker.StickerSet
import com.ss.android.lark.sticker.dto.PushStickerSetsResponse
import java.util.concurrent.CopyOnWriteArrayList
import sticker.push.StickerSetsPushListener

/**
 * The sticker core: one store that takes in the pushed sticker sets, keeps the last ones and
 * tells the push listeners of each push.
 */
object StickerServiceLocator {
    private val core = StickerCore()

    @JvmStatic
    fun getAddStickerPushService(): StickerDataSource = core

    @JvmStatic
    fun getCustomStickerPushService(): StickerPushRegistry = core

    @JvmStatic
    fun getStickerService(): StickerCacheService = core

    private class StickerCore : StickerDataSource, StickerPushRegistry, StickerCacheService {
        private val listeners = CopyOnWriteArrayList<StickerSetsPushListener>()

        @Volatile
        private var cached: List<StickerSet> = emptyList()

        override fun onStickerSetsPushed(response: PushStickerSetsResponse) {
            cached = response.stickerSets
            listeners.forEach { it.onStickerSetsPushed(response) }
        }

        override fun addListener(listener: StickerSetsPushListener) {
            listeners.addIfAbsent(listener)
        }

        override fun removeListener(listener: StickerSetsPushListener) {
            listeners.remove(listener)
        }

        override fun getCachedStickerSets(): List<StickerSet> = cached

        override fun clear() {
            cached = emptyList()
        }
    }
}
