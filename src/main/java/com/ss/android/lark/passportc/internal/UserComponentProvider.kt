/*
 * Maps a session to a Koin scope whose id joins the user id and the session key with a colon, so
 * all three methods return the same scope for the same session.
 */
package com.ss.android.lark.passportc.internal

import com.ss.android.lark.passportc.dwarf.UserScope
import com.ss.android.lark.passportc.entity.UserSession
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Gives each user session its own component: a Koin scope of [UserScope], one per session,
 * which resolves the user-scoped services and falls back to the application's.
 */
class UserComponentProvider {
    /**
     * Needs Koin started, since GlobalContext.get() throws otherwise; for example, user "u1" with
     * key "k9" gets scope "u1:k9", created on the first call and reused after that.
     */
    fun provideUserComponent(session: UserSession): Scope =
        GlobalContext.get().getOrCreateScope("${session.userId}:${session.sessionKey}", named<UserScope>())

    fun getComponent(session: UserSession): Scope = provideUserComponent(session)

    fun getUserComponent(session: UserSession): Scope = provideUserComponent(session)
}
