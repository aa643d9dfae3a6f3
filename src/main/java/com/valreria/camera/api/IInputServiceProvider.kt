package com.valreria.camera.api

import app.chat.attachment.AlbumPanelHost
import app.chat.attachment.DefaultAlbumCallback

/** Gives the album the message input it shows under its grid; looked up with ServiceManager. */
interface IInputServiceProvider {
    /** The input service that tells [callback] what its input does; null when there is none. */
    fun createInjectToPhotoPickerService(callback: DefaultAlbumCallback): AlbumPanelHost?
}
