package com.ss.android.vc.meeting.module.chat.mvp

import android.app.Activity
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.ParticipantType
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.net.request.RequestCallback
import meeting.reaction.InteractionMessage

/** The meeting chat's view and what it asks of its presenter. */
interface ChatContract {
    /** A message's translation into the user's language. */
    data class TranslateInfo(val userId: String?, val translatedText: String?)

    /** What the chat's views ask of the presenter. */
    interface ViewDependency {
        val meetingId: String?
        val meetingSource: VideoChat.MeetingSource?
        val participantRole: ParticipantMeetingRole?

        /** True once the first page of messages has loaded. */
        val isMessagesLoaded: Boolean

        /** This device's own participant record, matched by id, kind and name. */
        fun getParticipant(userId: String?, type: ParticipantType?, nickname: String?): Participant?

        /** Another participant's record, matched by id, kind and name. */
        fun findParticipant(userId: String?, type: ParticipantType?, nickname: String?): Participant?

        fun getTranslateLanguage(userId: String?): TranslateInfo?

        /** True while a translation of this user's messages is on its way. */
        fun isSendingTo(userId: String?): Boolean

        /** Queues the message for translation. */
        fun addMessage(message: InteractionMessage)

        fun isSelf(user: DravinixUser): Boolean

        fun openUserProfile(activity: Activity?, user: DravinixUser)

        /** Translates [text] into [langCode], handing back the translated lines. */
        fun fetchLanguages(text: String?, langCode: String?, callback: RequestCallback<List<String>?>)
    }
}
