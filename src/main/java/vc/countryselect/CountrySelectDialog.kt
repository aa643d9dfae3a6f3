/*
 * Shows a country picker inside a pad meeting dialog whose content object is built from the
 * activity, the view cast to ParticipantAdminView, and the dialog itself. Search text reaches that
 * content through onSearchChanged, and a chosen country goes back out through
 * notifyCountrySelected to the one registered listener.
 */
package vc.countryselect

import android.app.Activity
import android.view.View
import com.ss.android.vc.meeting.basedialog.MeetingPadDialog
import com.ss.android.vc.meeting.basedialog.PadDialogScene
import com.ss.android.vc.meeting.module.meetingdialog.pstn.country.CountryInfo
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency
import com.ss.android.vc.mvpBase.PresenterCreateListener
import gartatia.ParticipantAdminView

class CountrySelectDialog(activity: Activity, view: ParticipantAdminView) : MeetingPadDialog<PresenterCreateListener?, MeetingViewDependency?>(activity, null, view, PadDialogScene.CountrySelect, false, false), AISmartReplyContentCache {
    interface OnCountrySelectedListener {
        /**
         * 国家选择回调
         */
        fun onCountrySelected(countryInfo: CountryInfo?)
    }

    private var countrySelectListener: OnCountrySelectedListener? = null

    init {
        initDialog()
    }

    override fun createContentView(): View {
        // The cast throws ClassCastException unless getViewDependency returns a
        // ParticipantAdminView.
        setContent(PassportService(getActivity(), getViewDependency() as ParticipantAdminView, this))
        // The !! throws if the content has no view.
        contentView = getContent().view!!
        updateHeaderHeight()
        return contentView
    }

    override fun onSearchChanged(text: String?) {
        // Search text is dropped when the content is unset or of another type.
        if (getContent() is PassportService) {
            val passportService: PassportService = getContent() as PassportService
            passportService.updateSearch(text)
        }
    }

    override fun onDetached() {}

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    override fun setCountrySelectListener(listener: OnCountrySelectedListener?) {
        countrySelectListener = listener
    }

    /**
     * Does nothing when no listener is set.
     */
    fun notifyCountrySelected(countryInfo: CountryInfo?) {
        if (countrySelectListener != null) {
            countrySelectListener!!.onCountrySelected(countryInfo)
        }
    }
}
