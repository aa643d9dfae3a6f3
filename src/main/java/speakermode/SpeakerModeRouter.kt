/*
 * Gives the speaker-mode presenter access to meeting-wide state: connection-state, receive-screen,
 * view-mode, full-screen-video and user controls from the root control, and MyAI, follow-content,
 * roll-call, sketch and webinar models from the meeting context. Each member looks its source up
 * again on every call and stores nothing. A missing model makes setters a no-op and getters a
 * default: false for most flags, true for isMyAiReady, an empty string for the caption and null
 * for objects. MyAI callbacks are not stored here but handed to the model's run hooks.
 */
package speakermode

import android.content.Context
import android.view.View
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.RoomNamePlateInfo2
import com.ss.android.vc.meeting.module.VCRootViewControl
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetStrategyObserver
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenView
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.base.ViewModeBaseControl
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingData
import com.ss.vc.core.inmeeting.module.ModelContainer
import com.ss.vc.core.inmeeting.module.follow.model.IFollowContentModel
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2 as MyAiModel2
import com.ss.vc.core.inmeeting.module.rollcall.RollCallModel
import com.ss.vc.core.inmeeting.module.sketch.ISketchController

/**
 * Both root controls go to ViewModeBaseControl; the rootControl and meetingService used below come
 * from that base.
 */
class SpeakerModeRouter(
    control: VcRootControl,
    control2: VCRootViewControl
) : ViewModeBaseControl(control, control2) {

    fun getWeakNetworkStrategy(id: String?): WeakNetworkStrategy.WeakNetworkState? {
        return rootControl.getConnectionStateControl().getWeakNetworkStrategy(id)
    }

    fun runInMyAi(function: () -> Unit) {
        // The MyAI model is fetched by its key and cast to a nullable type; when it is absent the
        // callback is dropped and never run.
        val myAiModel = meetingService.meetingContext
            .modelContainer
            .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
        if (myAiModel != null) {
            myAiModel.runOnAiStop(function)
        }
    }

    fun setMyAiListener(myAiListener: MyAiModel2.StringCallback) {
        // Reaches the model container through the root control's meeting service, not through the
        // inherited meetingService.
        val myAiModel = rootControl.getMeetingService()
            .meetingContext
            .modelContainer
            .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
        if (myAiModel != null) {
            myAiModel.setSummaryCallback(myAiListener)
        }
    }

    fun observeMyAi(function: (() -> Unit)?) {
        val myAiModel = meetingService.meetingContext
            .modelContainer
            .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
        if (myAiModel != null) {
            // The callback may be null and is passed on unchanged.
            myAiModel.runAfterAiLoaded(function)
        }
    }

    fun addMyAiListener(function: (() -> Unit)?) {
        val myAiModel = meetingService.meetingContext
            .modelContainer
            .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
        if (myAiModel != null) {
            myAiModel.runOnAiDismiss(function)
        }
    }

    fun addConnectStateListener(listener: WeakNetStrategyObserver?) {
        rootControl.getConnectionStateControl().addObserver(listener)
    }

    /**
     * Null when the meeting data or its webinar model is missing.
     */
    fun getParticipantStream(participant: Participant?): RoomNamePlateInfo2? {
        val data: MeetingData? = meetingService.meetingData
        if (data != null) {
            val webinarModel = data.webinarModel
            if (webinarModel != null) {
                return webinarModel.getNamePlateInfo(participant)
            }
        }
        return null
    }

    /**
     * False when no MyAI model is registered.
     */
    val isMyAiActive: Boolean
        get() {
            val myAiModel = meetingService.meetingContext
                .modelContainer
                .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
            return myAiModel?.isAiWaiting ?: false
        }
    /**
     * Reads isSubscribedToScreen; isScreenReceiving below reads isSubscribed on the same view, and
     * the two flags are separate.
     */
    val isReceivingScreen: Boolean
        get() {
            val receiveScreenView: ReceiveScreenView? =
                rootControl.getReceiveScreenControl()
            return receiveScreenView?.isSubscribedToScreen ?: false
        }
    val myAiCaption: String
        get() {
            val myAiModel = meetingService.meetingContext
                .modelContainer
                .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
            return myAiModel?.aiStatusText ?: ""
        }
    /**
     * Walks meeting context, model container and roll-call model, returning null at the first
     * missing link.
     */
    val rollCallHost: DravinixUser?
        get() {
            val context = meetingService.meetingContext
            if (context != null) {
                val model: ModelContainer? = context.modelContainer
                if (model != null) {
                    val rollCallModel: RollCallModel? = model.rollCallModel
                    if (rollCallModel != null) {
                        return rollCallModel.hostUser
                    }
                }
            }
            return null
        }
    val isScreenReceiving: Boolean
        get() {
            val receiveScreenView: ReceiveScreenView? =
                rootControl.getReceiveScreenControl()
            return receiveScreenView?.isSubscribed ?: false
        }

    fun removeConnectStateListener(listener: WeakNetStrategyObserver?) {
        rootControl.getConnectionStateControl().removeObserver(listener)
    }

    val isSketchOn: Boolean
        get() {
            // Uses a safe call on meetingService, so a null service gives false, as does a missing
            // context, container or sketch model.
            val context = meetingService?.meetingContext
            if (context != null) {
                val model: ModelContainer? = context.modelContainer
                if (model != null) {
                    val sketchModel: ISketchController? = model.sketchModel
                    return sketchModel?.isSketchOn ?: false
                }
            }
            return false
        }

    val viewMode: ViewModeControl.ViewMode?
        get() = rootControl.getViewModeControl().getViewMode()
    /**
     * Looks up the follow-content model through the root control's meeting service; false when it
     * is not registered.
     */
    val isInSketch: Boolean
        get() {
            val model =
                rootControl.getMeetingService().meetingContext
                    .modelContainer.getModel(IFollowContentModel.companion.getModelKey()) as IFollowContentModel?
            return model != null && model.isSelfSharing
        }
    /**
     * Nullable status from the view-mode control; the presenter treats only true as set.
     */
    val viewModeFlag: Boolean?
        get() = rootControl.getViewModeControl().getStatus()
    /**
     * Defaults to true when no MyAI model exists; otherwise it mirrors isAiMuted.
     */
    val isMyAiReady: Boolean
        get() {
            val myAiModel = meetingService.meetingContext
                .modelContainer
                .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
            return myAiModel?.isAiMuted ?: true
        }

    /**
     * False when the context, model container or roll-call model is missing.
     */
    fun isRollCallParticipant(participant: Participant?): Boolean {
        val context = meetingService.meetingContext
        if (context != null) {
            val model: ModelContainer? = context.modelContainer
            if (model != null) {
                val rollCallModel: RollCallModel? = model.rollCallModel
                if (rollCallModel != null) {
                    return rollCallModel.isParticipantRollCallable(participant)
                }
            }
        }
        return false
    }

    /**
     * True when the root control's full-screen video control reports itself active.
     */
    fun isSpeakerModeActive(): Boolean {
        return rootControl.getFullScreenVideoControl().isActive()
    }

    /**
     * Reads isAiTipShown; false when no MyAI model exists.
     */
    val isMyAiMuted: Boolean
        get() {
            val myAiModel = meetingService.meetingContext
                .modelContainer
                .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
            return myAiModel?.isAiTipShown ?: false
        }
    val currentUser: DravinixUser?
        get() = rootControl.getUserControl().getCurrentUser()

    /**
     * Null when the MyAI model is missing or its transformed data is not a View.
     */
    fun createMyAiView(context: Context): View? {
        val myAiModel = meetingService.meetingContext
            .modelContainer
            .getModel(MyAiModel2.companion.getModelKey()) as MyAiModel2?
        // The model hands back a plain object; only a View is usable here.
        val myAiView = myAiModel?.transformAiData(context)
        return if (myAiView is View) myAiView else null
    }
}
