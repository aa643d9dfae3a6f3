/*
 * Exposes a SpeechRecognitionSource whose answers come from the current user's session component.
 * Property reads go through a proxy created from delegateHolder. The holder starts with the
 * component for the passport's session at construction, or for absentSession when there is none.
 * onGlobalPreparing sets the component resolved for the next user, so callers can keep one
 * repository instance while its target changes.
 */
package speechrecognition

import com.ss.android.lark.im.sdk.service.ChatterService
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import app.permission.resolveUserSessionComponent
import app.report7.ModuleLogger
import app.passport.listener.PassportGlobalListener
import rucketservice.ScopedCybetra
import lark.lifecycle.events.UserWithSession

class SpeechRecognitionRepository(
    service: PassportController,
    private val sessionProvider: UserComponentProvider,
    private val delegateHolder: MutableProxy<SpeechRecognitionSource> = MutableProxy(
        initialValue = sessionProvider.getComponent(service.session ?: absentSession())
            .resolveUserSessionComponent(SpeechRecognitionSource::class.java),
        destClass = SpeechRecognitionSource::class.java
    )
) : PassportGlobalListener(service), SpeechRecognitionSource {
    /**
     * Built once; both overridden properties read through it, never through a stored component.
     */
    private val delegate = delegateHolder.createProxy()

    override fun onGlobalPreparing(prev: UserWithSession?, next: UserWithSession?) {
        ModuleLogger.record(
            MODULE_NAME,
            "ASRRecognitionRepositoryProxy",
            "27"
        )
        Log.i("ASRRecognitionRepository", "preparing ASRRecognitionRepository")
        // A null next user, or one without a session, resolves against absentSession.
        val component = sessionProvider.getComponent(next?.session ?: absentSession())
            .resolveUserSessionComponent(SpeechRecognitionSource::class.java)
        delegateHolder.setValue(component)
    }

    override val chatterService: ChatterService
        get() = delegate.chatterService

    override val config: ScopedCybetra
        get() = delegate.config

    companion object {
        private const val MODULE_NAME = "modules/biz/im/im-intent/"
    }
}
