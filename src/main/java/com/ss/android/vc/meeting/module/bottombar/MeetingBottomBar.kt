/*
 * Keeps the bottom bar's state in plain fields that routers and the bar's model change through
 * BottomBarControl. Menu items live in a key-ordered map, and after each change refreshMenu
 * recomputes their selected flags from the media and recording fields. An item click is dispatched
 * by key to the matching handler. Media toggles then push the three media states outward, while
 * panel clicks only record which panel is open and at what size.
 */
package com.ss.android.vc.meeting.module.bottombar

import android.content.Context
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.android.vc.meeting.module.root.AudioVideoControl
import com.ss.android.vc.module.inmeeting.controlpanel.repo.PanelRepo
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import meeting.MeetingSessionManager
import meeting.callme.CallMeView

/**
 * The bottom bar of a meeting's screen: whether it and its quick-action bar show, its menu items, the
 * microphone, camera, share and recording states it shows, and the panel it opened. Each meeting
 * session registers one as its [BottomBarControl]; a toggle hands the new media state to the meeting's
 * [AudioVideoControl] when one is registered.
 */
class MeetingBottomBar(private val session: MeetingSession) : BottomBarControl {
    private val panelRepo = PanelRepo()
    /**
     * Insertion order fixes the item order, mic first and leave last; updateMenuState appends any
     * new key after leave.
     */
    private val items = LinkedHashMap<String, BottomBarHolder>().apply {
        for (key in listOf(MIC, CAMERA, SHARE, RECORD, REACTION, PARTICIPANTS, CHAT, MORE, SETTINGS, LEAVE)) {
            put(key, BottomBarHolder(key))
        }
    }
    /**
     * HIDDEN with no panel, HALF after a panel opens, and FULL after showFullDialog.
     */
    private var panelState = CallMeView.HIDDEN

    var isBottomBarVisible = true
        private set
    var isQuickActionBarVisible = true
        private set
    var isMenuVisible = true
        private set
    var panelMode = 0
        private set
    var page = 0
        private set
    var role = ParticipantMeetingRole.PARTICIPANT
        private set
    var isAudioOpen = false
        private set
    var isVideoOpen = false
        private set
    var isSharing = false
        private set
    var isRecording = false
        private set

    /** The key of the panel the bar opened; null while none is open. */
    var openedPanel: String? = null
        private set

    /** The menu item of [key]; null for a key the bar has no item for. */
    fun getItem(key: String): BottomBarHolder? = items[key]

    override fun setBottomBarVisible(visible: Boolean) {
        isBottomBarVisible = visible
    }

    override fun setQuickActionBarVisible(visible: Boolean) {
        isQuickActionBarVisible = visible
    }

    override fun setDisplayMode(mode: Int) {
        // Any mode other than 1 hides the bar; for example, 0 and 2 both set isBottomBarVisible
        // false.
        isBottomBarVisible = mode == 1
    }

    override fun updateMediaStates(isAudioOpen: Boolean?, isVideoOpen: Boolean?, isShare: Boolean?, isUpdate: Boolean?) {
        // A null argument keeps the current value: (true, null, null, ...) opens audio and leaves
        // camera and share alone. Recording is not set here.
        isAudioOpen?.let { this.isAudioOpen = it }
        isVideoOpen?.let { this.isVideoOpen = it }
        isShare?.let { isSharing = it }
        refreshMenu()
    }

    override fun setPanelMode(mode: Int) {
        panelMode = mode
    }

    override fun openSettings() = openPanel(SETTINGS)

    override fun getPanelRepo(): PanelRepo = panelRepo

    override fun dismissPanel() {
        openedPanel = null
        panelState = CallMeView.HIDDEN
    }

    override fun showFullDialog(anchor: Context?, showAnimation: () -> Unit) {
        panelState = CallMeView.FULL
        // Only the size changes; openedPanel stays as it was, even when null.
        showAnimation()
    }

    override fun getPanelState(): CallMeView = panelState

    override fun updateParticipantRole(role: ParticipantMeetingRole) {
        this.role = role
    }

    override fun reportAiUsage(usage: AIUsage?) {
        (session.getModelContainer().getModel(MyAIModel2.key()) as MyAIModel2?)?.setAiUsage(usage)
    }

    override fun refreshMenu() {
        // Only these four items get a selected flag from state; the rest stay unselected unless
        // set directly.
        items[MIC]?.isSelected = isAudioOpen
        items[CAMERA]?.isSelected = isVideoOpen
        items[SHARE]?.isSelected = isSharing
        items[RECORD]?.isSelected = isRecording
    }

    override fun hideMenu() {
        isMenuVisible = false
    }

    override fun showMenu() {
        isMenuVisible = true
    }

    override fun onMicToggle() {
        isAudioOpen = !isAudioOpen
        mediaChanged()
    }

    override fun onCameraToggle() {
        isVideoOpen = !isVideoOpen
        mediaChanged()
    }

    override fun onShareStart() {
        // Only ever turns sharing on; the only way back to false here is updateMediaStates with
        // isShare false.
        isSharing = true
        mediaChanged()
    }

    override fun onBottomBarItemClick(holder: BottomBarHolder) {
        // A hidden item ignores clicks, and a key without a case, such as one added by
        // updateMenuState, does nothing.
        if (!holder.isVisible) return
        when (holder.key) {
            MIC -> onMicToggle()
            CAMERA -> onCameraToggle()
            SHARE -> onShareStart()
            RECORD -> onRecordToggle()
            REACTION -> onReactionClick()
            PARTICIPANTS -> onParticipantsClick()
            CHAT -> onChatClick()
            MORE -> onMoreClick()
            SETTINGS -> onSettingsClick()
            LEAVE -> onLeaveMeeting()
        }
    }

    /** Closes the bar's panel and ends the meeting's session. */
    override fun onLeaveMeeting() {
        dismissPanel()
        MeetingSessionManager.getInstance().finishMeeting(session)
    }

    override fun onRoleChanged(role: ParticipantMeetingRole) {
        updateParticipantRole(role)
        refreshMenu()
    }

    override fun onPageChanged(page: Int) {
        this.page = page
    }

    override fun onRecordToggle() {
        // Recording is reflected only in the menu; unlike the media toggles, it is not passed to
        // AudioVideoControl.
        isRecording = !isRecording
        refreshMenu()
    }

    override fun onReactionClick() = openPanel(REACTION)

    override fun onParticipantsClick() = openPanel(PARTICIPANTS)

    override fun onChatClick() = openPanel(CHAT)

    override fun onMoreClick() = openPanel(MORE)

    override fun onSettingsClick() = openSettings()

    override fun updateMenuState(menuKey: String, isVisible: Boolean) {
        // An unknown key gets a new holder appended to the map, so its visibility can be set
        // before any click handler handles it.
        items.getOrPut(menuKey) { BottomBarHolder(menuKey) }.isVisible = isVisible
    }

    private fun openPanel(key: String) {
        openedPanel = key
        // Opening another panel just overwrites the key, and the size always goes back to HALF,
        // even from FULL.
        panelState = CallMeView.HALF
    }

    private fun mediaChanged() {
        refreshMenu()
        // Without a registered AudioVideoControl, the change stays local to the bar.
        session.getService(AudioVideoControl::class.java)?.setAudioVideoState(isAudioOpen, isVideoOpen, isSharing)
    }

    companion object {
        const val MIC = "mic"
        const val CAMERA = "camera"
        const val SHARE = "share"
        const val RECORD = "record"
        const val REACTION = "reaction"
        const val PARTICIPANTS = "participants"
        const val CHAT = "chat"
        const val MORE = "more"
        const val SETTINGS = "settings"
        const val LEAVE = "leave"
    }
}
