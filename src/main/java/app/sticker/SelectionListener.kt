package app.sticker

import sticker.push.StickerSetsPushListener

/** Hands the pushed sticker sets of the foreground user on to the listeners added to it. */
interface SelectionListener {
    fun addStickerSetsPushListener(listener: StickerSetsPushListener)

    fun removeStickerSetsPushListener(listener: StickerSetsPushListener)
}
