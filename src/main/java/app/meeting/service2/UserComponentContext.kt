package app.meeting.service2

import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl
import com.ss.android.vc.meeting.module.chat.message.ChatMessageView
import com.ss.android.vc.meeting.module.floatingwindow.FloatWindowView
import com.ss.android.vc.meeting.module.lobby.receiveLobby.ReceiveLobbyView
import com.ss.android.vc.module.inmeeting.padrightcontent.mvp.IPadRightContentControl
import com.ss.android.vc.meeting.module.chat.mvp.ChatView
import com.ss.android.vc.meeting.module.cyvidex.inmeeting.CyviDexAudioView
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenView
import com.ss.android.vc.meeting.module.record.RecordView
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewIBinder
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter
import com.ss.android.vc.meeting.module.viewmode.ViewModeView
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView

/** A meeting's services as a component of the user's meeting reaches them, with the meeting's views. */
interface UserComponentContext : ExtendedServiceRegistry {
    interface Meeting {
        fun getComponents(): Components

        /** The meeting's modules: its view components. */
        fun getModules(): Components = getComponents()

        fun modules(): Components = getComponents()

        fun components(): Components = getComponents()

        /** The meeting's view modules (its tips area). */
        fun getViewModules(): Components = getComponents()

        /** The meeting's presenters (its top bar). */
        fun getPresenters(): Components = getComponents()

        /** The meeting's chat. */
        fun getChatService(): Components = getComponents()

        /** The meeting's view controls (its view modes). */
        fun getViewControl(): Components = getComponents()

        /** The meeting's recording panel. */
        fun getRecordView(): RecordView

        /** The meeting's views (its floating window). */
        fun getUiProvider(): Components = getComponents()

        /** The meeting's modules (its lobby). */
        fun getModuleProvider(): Components = getComponents()

        /** The meeting's bottom bar, as its model reaches it. */
        fun getBottomBarProvider(): Components = getComponents()

        /** The meeting's in-meeting modules (its reactions). */
        fun getModuleManager(): com.ss.android.vc.meeting.module.MeetingModuleManager

        /** The meeting's id; null before the meeting has one. */
        fun getMeetingId(): String?
    }

    /** The gallery of a meeting's participants' videos. */
    interface GalleryView {
        /** Whether the gallery's next page shows; null when the gallery can't tell. */
        val isGallerySibilingPageShowing: Boolean?

        var zoomLevel: Float

        fun hasUserId(userId: String): Boolean

        fun setGalleryVisible(visible: Boolean)

        fun setSpotlightUser(user: DravinixUser?)

        fun setSelectionEnabled(enabled: Boolean)

        fun setAutoPlay(autoPlay: Boolean)

        fun refresh()
    }

    /** The meeting's view components; each null while the meeting shows none. */
    interface Components {
        fun getRealtimeSubtitleView(): RealtimeSubtitleView?

        /** The meeting's chat messages. */
        fun getChatView(): ChatView

        /** The chat's messages as a whole: the chat view, when it keeps them so. */
        fun getChatMessageView(): ChatMessageView = getChatView() as ChatMessageView

        fun getTipsViewBinder(): TipsViewIBinder

        fun getTopBarPresenter(): TopBarPresenter

        fun getReceiveScreen(): ReceiveScreenView

        /** The meeting room's audio; null unless the meeting is joined from a room. */
        fun cyviDexAudioView(): CyviDexAudioView?

        fun galleryView(): GalleryView

        /** The meeting screen's view modes; null while the screen shows none. */
        fun getViewModeView(): ViewModeView?

        fun getFloatWindowView(): FloatWindowView

        fun getReceiveLobbyView(): ReceiveLobbyView

        fun padRightContentControl(): IPadRightContentControl

        /** The meeting's bottom bar: the one its session registered. */
        fun getBottomBarModel(): BottomBarControl
    }
}
