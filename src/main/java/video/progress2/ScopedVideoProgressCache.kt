/*
 * Forwards every VideoProgressCache call to the cache of whichever user is current. The holder
 * starts with the cache resolved for the controller's session at construction, or absentSession if
 * there is none. onGlobalPreparing then replaces it on each user change, so callers keep one
 * instance across switches.
 */
package video.progress2

import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.UserWithSession

/**
 * 全局代理视频播放进度缓存类
 */
class ScopedVideoProgressCache(passportController: PassportController,
                               private val sessionProvider: UserComponentProvider,
                               private val holder: MutableProxy<VideoProgressCache> = sessionProvider.provideUserComponent(passportController.session ?: absentSession).resolveUserSessionComponent<VideoProgressCache>().asMutable())
    : PassportGlobalListener(passportController), VideoProgressCache by holder.createProxy() {
    override fun onGlobalPreparing(previous: UserWithSession?, current: UserWithSession?) {
        super.onGlobalPreparing(previous, current)
        // A null current user or session falls back to absentSession, the same default the
        // constructor uses.
        val session = current?.session ?: absentSession
        val currentCache = sessionProvider.provideUserComponent(session).resolveUserSessionComponent<VideoProgressCache>()
        holder.value = currentCache
    }
}
