/*
 * Reports authorization results and shows denial tips through one shared instance. That instance
 * is created with the companion, and the private constructor allows no other.
 */
package app.compliance

import android.widget.Toast
import com.ss.android.lark.auditsdk.v2.AuthorizationServiceV2
import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult
import com.ss.android.lark.utils.UIHelper
import eventsink.EventSink
import org.koin.java.KoinJavaComponent

/**
 * The audit SDK's reporter: each authorization check's answer goes to the program's [EventSink]
 * (the check, the answer and the policy point); a denial shows its tip.
 */
class AuthorizationReporter private constructor() {

    fun report(result: ValidateResult?, type: AuthorizationServiceV2.AuthorizationType) {
        // A null result reports "NONE" and an empty point key, so an event is sent even without an
        // answer.
        val params = mapOf(
            "type" to type.key,
            "result" to (result?.result?.name ?: "NONE"),
            "point_key" to result?.pointKey.orEmpty(),
        )
        // With no EventSink registered in Koin, the event is dropped without error.
        KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)?.sendEvent(EVENT, params)
    }

    /** Shows [tip] when the answer is a denial; nothing otherwise. */
    fun showDenyDialog(result: ValidateResult?, tip: String?): Boolean {
        // Returns false without a toast when the tip is null or empty, even for a denial.
        if (result?.result != ValidateResult.Result.DENY || tip.isNullOrEmpty()) return false
        Toast.makeText(UIHelper.getContext(), tip, Toast.LENGTH_LONG).show()
        return true
    }

    companion object {
        const val EVENT = "security_authorization_result"
        private val INSTANCE = AuthorizationReporter()

        @JvmStatic
        fun getInstance(): AuthorizationReporter = INSTANCE
    }
}
