package com.valreria.camera.impl

import androidx.fragment.app.Fragment
import app.chat.attachment.AlbumPanelHost
import app.chat.attachment.DefaultAlbumCallback
import com.valreria.camera.api.IInputServiceProvider

/** The message input the album shows under its grid: an [AlbumInputFragment] telling the album's callback. */
class InjectInputServiceProvider : IInputServiceProvider {
    override fun createInjectToPhotoPickerService(callback: DefaultAlbumCallback): AlbumPanelHost =
        object : AlbumPanelHost {
            override fun createAlbumFragment(applyBeautyInput: Boolean, scene: String, extra: Map<String, String>): Fragment =
                AlbumInputFragment.newInstance(scene, extra).also { it.callback = callback }
        }
}
