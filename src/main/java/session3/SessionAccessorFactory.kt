/*
 * Builds a SessionAccessor on top of a ViewPassportScope, which supplies both the service
 * component and the user session.
 */
@file:JvmName("SessionAccessorFactory")

package session3

import com.ss.android.lark.passportc.entity.UserSession
import app.permission.resolveService
import app.passport6.ViewPassportScope

fun create(scope: ViewPassportScope): SessionAccessor = object : SessionAccessor {
    // The unchecked casts let a Class<T> pass as Class<Any> and bring the result back as T.
    @Suppress("UNCHECKED_CAST")
    override fun <T> getService(clazz: Class<T>): T =
        resolveService(scope.component, clazz as Class<Any>) as T

    override fun getUserSession(): UserSession = scope.userSession
}
