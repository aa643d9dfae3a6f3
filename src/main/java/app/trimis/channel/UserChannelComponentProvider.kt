/*
 * Implementers look a component up by user session and channel name; callers must handle null.
 */
package app.trimis.channel

import com.ss.android.lark.passportc.entity.UserSession

/** A signed-in user's component of each channel, or null for a channel that has none. */
interface UserChannelComponentProvider {
    fun getComponent(session: UserSession, channel: String): Any?
}
