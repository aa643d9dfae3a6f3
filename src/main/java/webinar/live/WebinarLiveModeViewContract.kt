/*
 * Declares what the webinar live view control needs from its presenter: the participant to render
 * and a way to add or remove stream subscribe observers.
 */
package webinar.live

import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.viewmode.base.ContentDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import com.ss.vc.core.inmeeting.framework.meeting.rtcstream.SubscribeEventObserver

interface WebinarLiveModeViewContract : PresenterCreateListener {

    interface ViewDependency : ContentDependency {

        fun getParticipant(): Participant?

        fun subscribe(observer: SubscribeEventObserver)

        fun unsubscribe(observer: SubscribeEventObserver)
    }
}
