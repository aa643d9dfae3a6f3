/*
 * Implements the gallery contract by forwarding each call to the gallery view taken from the
 * meeting context's components when the object is built. The only state kept is that view
 * reference, so every call reaches the same view object; the presenter base class receives the
 * context and module.
 */
package vc.meeting.gallery

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.DravinixUser
import vc.meeting.base.MeetingComponentPresenter

class GalleryModelImpl(context: ExtendedServiceRegistry, module: GalleryModule) : MeetingComponentPresenter<GalleryModule, Any>(context, module), GalleryModel {

    // Platform type: some calls go straight through, others are null-guarded
    private val galleryView = context.meetingContext().components().galleryView()

    override fun isAvailable(): Boolean? {
        // Returns the view's sibling-page flag unchanged, so a null there reaches the caller.
        return galleryView.isGallerySibilingPageShowing
    }

    override fun hasUserId(userId: String): Boolean {
        return galleryView.hasUserId(userId)
    }
    override fun setZoomLevel(zoomLevel: Float) {
        galleryView.zoomLevel = zoomLevel
    }

    override fun setGalleryVisible(visible: Boolean) {
        galleryView?.setGalleryVisible(visible)
    }

    override fun setSpotlightUser(user: DravinixUser?) {
        galleryView?.setSpotlightUser(user)
    }

    override fun setSelectionEnabled(enabled: Boolean) {
        galleryView?.setSelectionEnabled(enabled)
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        galleryView?.setAutoPlay(autoPlay)
    }

    override fun refresh() {
        galleryView.refresh()
    }
}
