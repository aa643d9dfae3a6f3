/*
 * Declares the calls a gallery view makes on its listener: reading gallery items and the add
 * permission, reporting share and participant clicks, and opening the router.
 */
package vc.webinar4

import android.app.Activity
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import vc.participant.list.ParticipantItem2

interface WebinarGalleryContract : PresenterCreateListener {
    interface WebinarGalleryListener : MeetingViewDependency {
        fun getGalleryItems(): List<ParticipantItem2>
        fun isAddParticipantAllowed(): Boolean

        fun onShareParticipants()

        /**
         * 参会人item点击事件
         */
        fun onParticipantClick(activity: Activity, participant: Participant)

        fun onOpenRouter()
    }
}
