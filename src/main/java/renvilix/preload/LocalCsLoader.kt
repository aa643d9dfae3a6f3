/*
 * Reads two per-user cache entries for the document from the database during the background load,
 * then decides in onLoadEnd whether the local state counts as ready. Readiness needs the load to
 * have succeeded and either both entries absent or the first entry older than thirty days. The
 * main-loop phase always returns false, so preload reports the background result.
 */
package renvilix.preload

import com.bytedance.ee.bear.renvilix.core.usercomponent.RenvilixUserComponentHelper
import com.bytedance.ee.bear.renvilix.dao.RenvilixResourceCache
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.RenvilixContext
import com.bytedance.ee.bear.renvilix.load.RenvilixLoader
import com.bytedance.ee.bear.renvilix.load.cache.CacheType
import com.bytedance.ee.bear.renvilix.utils.RenvilixTokenUtils
import log3.BearLogger

class LocalCsLoader(params: RenvilixContext, options: RenvilixLoader) : BaseDataLoader(params, options) {

    /**
     * Resolved at construction from the plugin host; the session's user id goes into every cache
     * key.
     */
    private val session = RenvilixUserComponentHelper.getComponentFromPlugin(params.getPluginHost()).getSession()
    private val cacheDao = RenvilixUserComponentHelper.getService(session, RenvilixResourceCache::class.java)
    private var queueResource: RenvilixResourceData? = null
    private var sendingResource: RenvilixResourceData? = null
    private var localReady: Boolean = false
    fun isLocalReady() = localReady

    companion object {
        object CacheKeys {
            val QUEUE_KEY = "renvilix.queue"
            val SENDING_KEY = "renvilix.sending"
            val FOLLOW_KEY = "renvilix.follow"
        }
    }

    override fun onLoadStart() {
        super.onLoadStart()
    }

    override fun onLoadEnd() {
        super.onLoadEnd()
        // Thirty days is 2,592,000,000 ms; an absent entry, or one without a timestamp, does not
        // count as stale.
        val isOver30Day = (queueResource?.timestamp?.let { it < System.currentTimeMillis() - 30 * 86_400_000L } ?: false)
        // Evaluates as ((both null) or stale) and loaded; for example, a stale first entry with
        // the second entry present is still ready if the load succeeded.
        localReady = (queueResource == null && sendingResource == null || isOver30Day) && isLoaded
        BearLogger.infoTagged("LocalCSLoader", "sending: ${queueResource != null}, queue: ${sendingResource != null}, " +
                "isSuccess: $isLoaded, isOver30day: $isOver30Day, isNativeLocalCSReady:$localReady")
    }

    override fun loadInBackground(): Boolean {
        val urlData = getParams().getPluginHost().getDocumentInfo()
        val token = RenvilixTokenUtils.resolveObjToken(urlData)
        val sendingKey = joinKey(CacheKeys.SENDING_KEY, token, session.userId)
        val queueResult = cacheDao.readResource(CacheType.DB, token, "", sendingKey, "")
        val followKey = joinKey(CacheKeys.QUEUE_KEY, token, session.userId)
        val followResult = cacheDao.readResource(CacheType.DB, token, "", followKey, "")
        // Both results are stored before either error is thrown, so data read before a failure
        // stays visible; the throw is caught by the base class and leaves loaded false.
        queueResource = queueResult.data
        sendingResource = followResult.data
        queueResult.error?.let { throw it }
        followResult.error?.let { throw it }
        return true
    }

    override fun loadInMainLoop(): Boolean {
        return false
    }

    /**
     * For example, prefix "renvilix.sending", token "t" and user "u" give "renvilix.sending.t.u".
     */
    private fun joinKey(prefix: String, token: String, userId: String) = "$prefix.$token.$userId"
    override fun getLoaderName(): String? {
        return null
    }
}
