/*
 * Defines the contract for querying and driving a meeting's gallery view, with one shared logger
 * created in the companion object under a fixed tag.
 */
package vc.meeting.gallery

import app.accessibility3.PlatformTokenFactory
import com.ss.android.vc.entity.DravinixUser
import com.ss.vc.base.platform.Symbol

interface GalleryModel {
    /**
     * The result is nullable, so callers must handle null as well as true and false.
     */
    fun isAvailable(): Boolean?

    fun hasUserId(userId: String): Boolean
    fun setZoomLevel(zoomLevel: Float)
    fun setGalleryVisible(visible: Boolean)
    fun setSpotlightUser(vcUser: DravinixUser?)
    fun setSelectionEnabled(enabled: Boolean)
    fun setAutoPlay(autoPlay: Boolean)
    fun refresh()
    companion object {
        val logger: Symbol = PlatformTokenFactory.create("VC.IGalleryModel")
    }
}
