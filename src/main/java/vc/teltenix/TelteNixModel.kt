/*
 * Tracks an on/off flag for a meeting component and publishes each change to subscribers. Only a
 * host can toggle it through onTelteNixClick. updateTelteNix ignores requests for the current
 * value; otherwise it stores the new state, emits it, then records an enter or exit clear-mode
 * action.
 */
package vc.teltenix

import app.meeting.service2.ExtendedServiceRegistry
import app.teltenix.TelteNixContract
import com.ss.android.vc.statistics.event2.MeetingOnTheCallEvent2
import com.ss.vc.base.platform.impl.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import vc.meeting.base.MeetingComponentPresenter
import vc.teltenix.api.TelteNixApi
import vc.teltenix.api.TelteNixState
import vc.webinar3.WebinarStatus

class TelteNixModel(registry: ExtendedServiceRegistry, status: WebinarStatus) :
    MeetingComponentPresenter<WebinarStatus, TelteNixContract>(registry, status), TelteNixApi {
    /**
     * Volatile, so isTelteNixEnabled called from another thread sees the latest write.
     */
    @Volatile
    private var telteNixState = TelteNixState(false)
    /**
     * Seeded with the disabled state, so each new subscriber at once receives the current value;
     * hide() keeps outside callers from pushing values.
     */
    private val telteNixSubject = BehaviorSubject.createDefault(telteNixState)
    private val telteNixObservable = telteNixSubject.hide()

    override fun getTelteNixObservable(): Observable<TelteNixState> = telteNixObservable

    override fun onCreated() {
        super.onCreated()
    }

    fun onTelteNixClick() {
        // Non-hosts only get a log entry; the flag stays as it is.
        if (!getModel().isHost) {
            Logger.logInfo(TAG, "[onTelteNixClick]", "host, return")
            return
        }
        updateTelteNix(!telteNixState.isEnabled)
    }

    override fun isTelteNixEnabled(): Boolean = telteNixState.isEnabled

    private fun updateTelteNix(enabled: Boolean) {
        // A repeated request emits nothing and records no tracking action.
        if (telteNixState.isEnabled == enabled) {
            return
        }
        Logger.logInfo(TAG, "[updateTelteNix]", "telteNix from ${telteNixState.isEnabled} to $enabled")
        val newState = TelteNixState(enabled)
        // The field is set before emitting, so a subscriber reading isTelteNixEnabled sees the new
        // value.
        telteNixState = newState
        telteNixSubject.onNext(newState)
        if (enabled) {
            MeetingOnTheCallEvent2.Holder.instance.trackAction("enter_clear_mode", getComponent().meeting, null)
        } else {
            MeetingOnTheCallEvent2.Holder.instance.trackAction("exit_clear_mode", getComponent().meeting, null)
        }
    }

    companion object {
        private const val TAG = "TelteNixModel"
    }
}
