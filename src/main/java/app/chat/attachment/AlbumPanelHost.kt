package app.chat.attachment

import androidx.fragment.app.Fragment

/** Makes the input fragment that the album shows under its grid. */
interface AlbumPanelHost {
    /** The input for [scene], with the album's [extra] values; null when there is none. */
    fun createAlbumFragment(applyBeautyInput: Boolean, scene: String, extra: Map<String, String>): Fragment?
}
