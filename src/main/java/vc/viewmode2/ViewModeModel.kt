/*
 * Declares the view-mode controls of a meeting, covering the view mode, gallery or speaker view,
 * video layout, focused users and sharing. ViewModeModelImpl implements it by forwarding most
 * calls to the meeting's view-mode view.
 */
package vc.viewmode2

import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.Symbol
import app.accessibility3.PlatformTokenFactory

interface ViewModeModel {
    fun closeViewMode()

    fun notifyViewModeChanged()

    fun onInitialized()

    fun reset()

    fun setPresenter(activeSpeaker: DravinixUser?)
    fun getViewMode(): ViewModeControl.ViewMode?
    fun setViewMode(
        viewMode: ViewModeControl.ViewMode,
        autoSwitchLayout: Boolean,
        notifyViewModeChange: Boolean,
        refreshLayout: Boolean
    )

    fun updateLayout(playAnimation: Boolean, needUpdateSpeakOverlayButton: Boolean)

    /**
     * 当前是否正处于共享状态
     */
    val isSharing: Boolean
    fun stopSharing()

    fun releaseView()
    val isSpeakerView: Boolean

    /**
     * 关闭Share视图
     */
    fun exitShareView()
    fun setGalleryMode(galleryMode: Boolean)
    fun toggleViewMode()
    fun refreshViewMode()
    fun getShareType(): ViewModeControl.ShareType
    fun setActiveUser(activeSpeaker: DravinixUser?)
    fun setSpeakerViewEnabled(enabled: Boolean)

    companion object {
        // Created once when the companion is first loaded, under the tag "VC.IViewModeModel", and
        // shared by all implementers.
        val logger: Symbol = PlatformTokenFactory.create("VC.IViewModeModel")
    }
}
