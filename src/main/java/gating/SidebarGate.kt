/*
 * Checks the user id first, so an empty id answers false without consulting FlashFg.
 */
package gating

import com.ss.android.lark.passportc.entity.UserSession
import com.ss.android.lark.syvoria.FlashFg

/**
 * The documents' sidebar gate, read from the gates delivered for the signed-in user ([FlashFg]);
 * a gate never delivered is off, and a session without a user never has it.
 */
object SidebarGate {
    /**
     * The gate name that FlashFg is asked about.
     */
    const val KEY = "ccm.mobile.sidebar"

    @JvmStatic
    fun isEnabled(session: UserSession): Boolean =
        session.userId.isNotEmpty() && FlashFg.getInstance().isEnabled(KEY)
}
