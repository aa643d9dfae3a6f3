/*
 * Pairs the control's entry point, onGalleryReady, with the WebinarControlView callbacks it uses
 * to fetch participants and push gallery and add-button updates.
 */
package vc.webinar4

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback
import vc.participant.list.ParticipantItem2

interface WebinarControlContract : PresenterCreateCallback {

    interface WebinarControlView : MvpMarker {
        fun getParticipants(): List<Participant>?

        fun onGalleryReady()

        fun updateGalleryList(participants: List<ParticipantItem2>)

        fun updateAddButton(allow: Boolean)

    }

    fun onGalleryReady()

}
