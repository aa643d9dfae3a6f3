/*
 * Contract between the ElvaLin control and its listener: the outer interface is what the control
 * offers, and the nested one is what it calls back.
 */
package vc.elvalin

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.mvpBase.MvpMarker
import com.ss.android.vc.mvpBase.PresenterCreateCallback

interface ElvaLinView : PresenterCreateCallback {

    interface ElvaLinViewListener : MvpMarker {
        fun onOrientation(isLandscape: Boolean)

        fun setBottomBarStates(bottomBarVisibility: Boolean, quickActionBarVisibility: Boolean)

        fun notifyElvaLinDisplay(currentWindowShow: Boolean, otherWindowShow: Boolean)

        /**
         * meeting defaults to null, so hide calls can leave it out; a show call needs a meeting
         * for a notification to be posted.
         */
        fun handleElvaLinNotification(show: Boolean, meeting: MeetingSession? = null)
    }

    fun onOrientation(isLandscape: Boolean)

    fun setElvaLinVisible(visible: Boolean)

    fun postProcessElvaLinView()

    fun notifyElvaLinDisplay(currentWindowShow: Boolean, otherWindowShow: Boolean)

    val isElvaLinVisible: Boolean

}
