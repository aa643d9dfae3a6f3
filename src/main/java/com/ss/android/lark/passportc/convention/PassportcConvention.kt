/*
 * Writes a session into a Bundle under two string keys and rebuilds it only when both keys are
 * present. The fragment lookup builds on the bundle reader.
 */
package com.ss.android.lark.passportc.convention

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ss.android.lark.passportc.entity.UserSession

/**
 * How a user session travels with a screen: put into a fragment's arguments (or an activity's
 * extras) and read back from them.
 */
object PassportcConvention {
    const val KEY_USER_ID = "passportc_user_id"
    const val KEY_SESSION_KEY = "passportc_session_key"

    @JvmStatic
    fun addSessionToBundle(bundle: Bundle, session: UserSession) {
        bundle.putString(KEY_USER_ID, session.userId)
        bundle.putString(KEY_SESSION_KEY, session.sessionKey)
    }

    /** The session in the bundle, or null when it holds none. */
    @JvmStatic
    fun getSessionFromBundle(bundle: Bundle?): UserSession? {
        // A null bundle or a missing user id gives null.
        val userId = bundle?.getString(KEY_USER_ID) ?: return null
        // The session key must be present too, so a bundle holding only the user id gives null.
        val sessionKey = bundle.getString(KEY_SESSION_KEY) ?: return null
        return UserSession(userId, sessionKey)
    }

    /**
     * The session the fragment was opened with: from its arguments, else from its activity's
     * extras; throws IllegalStateException when neither holds one.
     */
    @JvmStatic
    fun getSessionFromFragment(fragment: Fragment): UserSession {
        // The activity is null while the fragment is detached, so the lookup goes straight to the
        // throw when the arguments hold no session.
        return getSessionFromBundle(fragment.arguments)
            ?: getSessionFromBundle(fragment.activity?.intent?.extras)
            ?: throw IllegalStateException("no user session in ${fragment.javaClass.name}")
    }
}
