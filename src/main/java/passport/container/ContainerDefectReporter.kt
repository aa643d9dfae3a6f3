/*
 * Reports a view whose user container could not be found, both as an analytics event and as a
 * warning log. The shared instance builds a JSON payload holding the scenario and the view's
 * simple class name. It sends that payload through the EventSender resolved from the application,
 * then logs a line that also carries the user id and the canonical class name.
 */
package passport.container

import android.app.Application
import app.di.resolveApplication
import app.events6.EventSender
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.entity.UserSession
import org.json.JSONObject
import app.report7.ModuleLogger

class ContainerDefectReporter private constructor() {

    companion object {
        val instance = ContainerDefectReporter()
        private const val SCENARIO_KEY = "scenario"
        private const val SCENARIO_VALUE = "user_container_not_found"
        private const val CONTAINER_CLASSNAME_KEY = "payload1"
    }

    fun reportContainerNotFound(
        application: Application,
        view: Any,
        userSession: UserSession
    ) {
        // If building the JSON throws, the payload becomes null and the event is skipped, but the
        // warning log below still runs.
        try {
            JSONObject().apply {
                put(SCENARIO_KEY, SCENARIO_VALUE)
                put(CONTAINER_CLASSNAME_KEY, view.javaClass.simpleName)
            }
        } catch (ex: Throwable) {
            // ignore
            null
        }?.let { logInfo ->
            val eventSender = application.resolveApplication(EventSender::class.java)
            eventSender.sendEvent(
                "lark_user_container_runtime_defect_dev",
                logInfo
            )
        }
        // For classes without a canonical name, the template prints the text null in
        // view_full_name.
        val log = "[lark_user_container_runtime_defect_dev](scenario: $SCENARIO_VALUE, " +
                "view_simple_name: ${view.javaClass.simpleName}, " +
                "uid: ${userSession.userId}, " +
                "view_full_name: ${view.javaClass.canonicalName})"
        ModuleLogger.recordSource("modules/platform/passport-container-manager/", "LogHelper", "37")
        Log.w("passport_container", log)
    }

}
