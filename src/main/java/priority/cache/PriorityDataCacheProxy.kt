/*
 * Presents one PriorityDataCache for the signed-in user. Every interface call is forwarded to a
 * proxy created once from cacheProvider, a MutableProxy. When the passport reports a user change,
 * onGlobalPreparing replaces the value held by cacheProvider with the new user's cache. Both the
 * initial cache and each replacement are resolved from a user session; a missing session is logged
 * and absentSession is used in its place. No ids or flags are copied from the old user's cache to
 * the new one.
 */
package priority.cache

import app.di.resolveUserSessionComponent
import app.passport.listener.PassportGlobalListener
import app.report7.ModuleLogger
import com.norriren.framework.utils.ObjectUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.passportc.api.PassportController
import com.ss.android.lark.passportc.api.absentSession
import com.ss.android.lark.passportc.convention.MutableProxy
import com.ss.android.lark.passportc.internal.UserComponentProvider
import lark.lifecycle.events.UserWithSession

class PriorityDataCacheProxy(
        passport: PassportController,
        private val sessionManager: UserComponentProvider,
        private val cacheProvider: MutableProxy<PriorityDataCache> = MutableProxy(
                resolveUserSessionComponent(sessionManager.provideUserComponent(
                        passport.session ?: run {
                            ModuleLogger.d(MODULE, TAG, "22")
                            Log.w(TAG, "init feed priority cache failed, userSession is invalid")
                            absentSession
                        }
                ), PriorityDataCache::class.java),
                PriorityDataCache::class.java
        )
) : PassportGlobalListener(passport), PriorityDataCache {

    companion object {
        private const val TAG = "PriorityDataCacheProxy"
        private const val MODULE = "modules/biz/im/feed-shared/"
    }

    private val cache = cacheProvider.createProxy()

    override fun isPriorityEmpty(): Boolean = cache.isPriorityEmpty()

    override fun setPriorityReached(reached: Boolean) {
        cache.setPriorityReached(reached)
    }

    override fun getPriorityIds(): Set<String> = cache.getPriorityIds()

    override fun removeProcessing(id: String) {
        cache.removeProcessing(id)
    }

    override fun clearPriority() {
        cache.clearPriority()
    }

    override fun onGlobalPreparing(
            old: UserWithSession?,
            new: UserWithSession?
    ) {
        // The old user is not consulted; the cache comes from the new session, falling back to
        // absentSession when new or its session is null.
        val newCache = resolveUserSessionComponent(sessionManager.provideUserComponent(new?.session
                ?: run {
                    ModuleLogger.d(MODULE, TAG, "37")
                    Log.w(TAG, "onUserChanged currentUserSession is invalid.")
                    absentSession
                }), PriorityDataCache::class.java)
        ModuleLogger.d(MODULE, TAG, "42")
        Log.i(TAG, "PriorityDataCacheProxy, onUserChanged, new=${ObjectUtils.toIdentityString(newCache)}, old=${cacheProvider.providerName}")
        // Neither unInit on the old cache nor init on the new one is called here.
        cacheProvider.value = newCache
    }

    override fun addPriority(id: String) {
        cache.addPriority(id)
    }

    override fun addProcessing(id: String) {
        cache.addProcessing(id)
    }

    override fun init() {
        cache.init()
    }

    override fun isProcessing(id: String): Boolean = cache.isProcessing(id)

    override fun clearProcessing() {
        cache.clearProcessing()
    }

    override fun removePriority(id: String) {
        cache.removePriority(id)
    }

    override fun unInit() {
        cache.unInit()
    }

    override fun isPriorityReached(): Boolean = cache.isPriorityReached()
}
