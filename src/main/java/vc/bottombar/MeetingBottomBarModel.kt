/*
 * Presenter for the meeting bottom bar that implements both bottom bar interfaces, mostly by
 * forwarding each call to one BottomBarModel taken from the meeting's bottom bar provider. Only
 * two calls do their own work. setMyAiListening reaches the full-dialog controller through the
 * session, and reportMyAiQuota builds a summary state from the MyAI model and pushes it into the
 * panel repository. State-machine changes are accepted and ignored.
 */
package vc.bottombar

import android.content.Context
import app.meeting.controlstate.SummaryCombinedState
import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.aiquota.AIUsage
import com.ss.android.vc.meeting.module.bottombar.BottomBarHolder
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import com.ss.vc.meeting.framework.statemachine.SmEvents
import com.ss.vc.meeting.framework.statemachine.SmState
import meeting.callme.CallMeView
import vc.dialog.FullDialogController
import vc.meeting.base.MeetingComponentPresenter

/**
 * The registry and model go straight to MeetingComponentPresenter. The bottom bar model is read
 * from the registry once at construction, so a later change in the provider is not seen here.
 */
class MeetingBottomBarModel(
    registry: ExtendedServiceRegistry,
    model: MeetingBottomBarModelImpl
) : MeetingComponentPresenter<MeetingBottomBarModelImpl, Any>(registry, model),
    MeetingBottomBarView {

    //  内部持有 BottomBarModel 实例。
    private val bottomBarModel = registry.getMeeting().getBottomBarProvider().getBottomBarModel()

    /**
     * Resolved anew on every access through the component, session and model container. Any
     * missing link yields null, and each read below repeats the lookup.
     */
    private val myAiService: MyAIModel2?
        get() = getComponent()?.getSessionService()?.getModelContainer()?.getModel(MyAIModel2.peek()) as MyAIModel2?

    // ── 操作转发 ──
    override fun dismissPanel() {
        bottomBarModel?.dismissPanel()
    }

    override fun showFullDialog(anchorView: Any?, showAnimation: () -> Unit) {
        // Safe cast, so an anchor that is not a Context arrives as null.
        bottomBarModel.showFullDialog(anchorView as? Context, showAnimation)
    }

    override fun getPanelState(): CallMeView {
        return bottomBarModel.getPanelState()
    }

    override fun updateParticipantRole(role: ParticipantMeetingRole) {
        bottomBarModel.updateParticipantRole(role)
    }

    override fun reportAiUsage(usage: AIUsage?) {
        bottomBarModel.reportAiUsage(usage)
    }

    override fun refreshMenu() {
        bottomBarModel.refreshMenu()
    }

    override fun hideMenu() {
        bottomBarModel?.hideMenu()
    }

    override fun showMenu() {
        bottomBarModel?.showMenu()
    }

    override fun onMicToggle() {
        bottomBarModel?.onMicToggle()
    }

    override fun onBottomBarItemClick(holder: BottomBarHolder) {
        bottomBarModel?.onBottomBarItemClick(holder)
    }

    override fun onCameraToggle() {
        bottomBarModel?.onCameraToggle()
    }

    override fun onLeaveMeeting() {
        bottomBarModel.onLeaveMeeting()
    }

    override fun onRoleChanged(role: ParticipantMeetingRole) {
        bottomBarModel.onRoleChanged(role)
    }

    override fun onShareStart() {
        bottomBarModel?.onShareStart()
    }

    /**
     * Does nothing for any transition.
     */
    override fun onStateChanged(from: SmState, to: SmState, event: SmEvents) {}

    override fun onPageChanged(page: Int) {
        bottomBarModel?.onPageChanged(page)
    }

    override fun onRecordToggle() {
        bottomBarModel?.onRecordToggle()
    }

    override fun onReactionClick() {
        bottomBarModel?.onReactionClick()
    }

    override fun setMyAiListening(listening: Boolean) {
        // Returns quietly when the component or its session is absent, and a missing dialog
        // controller is also skipped.
        val serviceRegistry = getComponent() ?: return
        val session = serviceRegistry.getSessionService() ?: return
        val dialogController = session.getModelContainer()?.getModel(FullDialogController.peek()) as FullDialogController?
        dialogController?.closeScene(FullDialogScene.MYAI_LISTENING, null, null)
    }

    override fun onParticipantsClick() {
        bottomBarModel.onParticipantsClick()
    }

    override fun reportMyAiQuota() {
        // Without a panel repository, nothing is reported.
        val dataSource = bottomBarModel.getPanelRepo()
        if (dataSource != null) {
            // When no MyAI model is resolved, every MyAI field becomes null. Slots two to five are
            // always null, and the collapse state fills both the first and sixth slots.
            dataSource.updateSummaryCombined(
                SummaryCombinedState(
                    myAiService?.isAiCollapsed(),
                    null,
                    null,
                    null,
                    null,
                    myAiService?.isAiCollapsed(),
                    myAiService?.getAiSummaryPair(),
                    myAiService?.isAiQuotaExhausted(),
                    myAiService?.isAiCardExpanded(),
                    myAiService?.isAiStarted(),
                    myAiService?.isAiHidden()
                )
            )
        }
    }

    override fun onChatClick() {
        bottomBarModel.onChatClick()
    }

    override fun onMoreClick() {
        bottomBarModel?.onMoreClick()
    }

    override fun onSettingsClick() {
        bottomBarModel?.onSettingsClick()
    }

    override fun updateMenuState(menuKey: String, isVisible: Boolean) {
        bottomBarModel.updateMenuState(menuKey, isVisible)
    }
}
