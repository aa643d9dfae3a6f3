/*
 * Exposes typed service lookup and the current user session to callers.
 */
package session3

import com.ss.android.lark.passportc.entity.UserSession

interface SessionAccessor {
    fun <T> getService(clazz: Class<T>): T
    fun getUserSession(): UserSession
}
