package app.common

import com.ss.android.vc.dependency.DependencyProvider

/** The signed-in user as the minutes module sees it. */
object MmLoginUtils {
    /** The signed-in user's id, or "" when nobody is signed in. */
    @JvmStatic
    fun getUserId(): String = DependencyProvider.getUserId()
}
