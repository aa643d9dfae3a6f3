/*
 * Resolves the session anew on every read and derives the server connection and the benefit set
 * from it. The lookup tries the fragment, then its activity, then the passport controller
 * registered with Koin, so a change of user shows on the next read.
 */
package app.ui4

import androidx.fragment.app.Fragment
import app.passport6.ViewPassportScope
import com.bytedance.ee.bear.contract.NetService
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.entity.UserSession
import org.koin.core.context.GlobalContext

/**
 * What the documents' screens and commands need of the user they work for: the session, the
 * connection to the documents' server and the tenant's benefits. Made for a fragment, the session
 * is the one of the fragment's screen (or of its activity); made for none, the foreground user's
 * (the absent session when nobody is signed in).
 */
class UserComponent @JvmOverloads constructor(val router: Fragment? = null) {

    val session: UserSession
        get() = (router as? ViewPassportScope)?.getSession2()
            ?: (router?.activity as? ViewPassportScope)?.getSession2()
            ?: GlobalContext.get().getOrNull<PassportController>()?.session
            ?: absentSession()

    val netService: NetService
        get() = GlobalContext.get().get()

    /**
     * Keyed by the session's user id, so components that resolve to the same user share one
     * BenefitManager.
     */
    fun getBenefitManager(): BenefitManager = BenefitManager.of(session.userId)
}
