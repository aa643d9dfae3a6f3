/*
 * Paired add and remove, so a listener registered here can be taken off again.
 */
package app.sticker3

import sticker.push.StickerSetsPushListener

/** Keeps the listeners of the sticker sets push. */
interface StickerPushRegistry {
    fun addListener(listener: StickerSetsPushListener)

    fun removeListener(listener: StickerSetsPushListener)
}
