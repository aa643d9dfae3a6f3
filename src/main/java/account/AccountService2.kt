package account

import android.content.Context

/** The account's sign-in state as other modules ask it: signed in, the current user, ending the session. */
interface AccountService2 {
    fun isLoggedIn(): Boolean

    /** Ends the signed-in session. */
    fun clearSession(context: Context)

    /** The signed-in user's id; null when nobody is signed in. */
    fun getCurrentUserId(): String?
}
