package app.meeting.service

import com.ss.android.vc.entity.FeatureStatus
import com.ss.android.vc.entity.VideoChat

/** What a call offers now, as its settings say. */
class MeetingCallState(private val videoChat: VideoChat?) {
    /** The meeting's AI summary is switched on in its AI settings. */
    fun isAiSummaryAvailable(): Boolean =
        videoChat?.videoChatSettings?.intelligentMeetingSetting?.aiSummary == FeatureStatus.FEATURE_STATUS_ON
}
