/*
 * Resolves a synced block's source document token, reading a per-account cache when the device is
 * offline and otherwise asking the server. fetchSourceToken builds the cache key, moves work to
 * the io scheduler, then branches to getCachedToken or fetchNetworkToken. The network path parses
 * the nested JSON response with SourceTokenParser and passes the result through TokenCacheMapper,
 * which stores non-empty tokens on a background executor and returns them unchanged. When the
 * cache or the response holds no token, an empty string is emitted rather than an error.
 */
package sync.token

import android.text.TextUtils
import app.resource4.CacheEntry
import cache.CacheManager
import com.bytedance.ee.bear.contract.AccountProvider
import com.bytedance.ee.bear.contract.ConnectionServiceImpl
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.bear.contract.net.DefaultResponse
import com.bytedance.ee.bear.document.DocOpenConfig
import com.bytedance.ee.bear.domain.BearUrl
import com.bytedance.ee.bear.thread.BearExecutors
import doctype.DocType
import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import log3.BearLogger
import net.NetErrorConfig
import org.json.JSONObject
import renvilix.aipolish.AppSchedulers

/**
 * Synced Block 中用于解析本地token和同步源头token的方法
 */
class SyncBlockResolver {
    companion object {
        private const val SYNCED_BLOCK_TAG = "SyncBlockResolver"
    }

    /**
     * 远程获取源
     */
    fun fetchSourceToken(accountProvider: AccountProvider, netService: NetService, docToken: BearUrl): Flowable<String> {
        BearLogger.i(SYNCED_BLOCK_TAG, "fetchSourceToken")
        val account = accountProvider.account
        val curTenantId = account.tenantId
        val curUserId = account.uid
        // Cache key combines tenant and user id, e.g. tenant "t1" and user "u9" give
        // "t1_u9_sync_to_source", so accounts never share entries; the block's own token is the
        // second key part.
        val cacheTokenDocId = "${curTenantId}_${curUserId}_sync_to_source"
        // The whole chain, cache or network, must emit within the document open timeout or the
        // subscriber gets a timeout error; results are delivered on the main thread.
        return Flowable.just(docToken)
            .observeOn(AppSchedulers.io())
            .flatMap { docToken ->
                //获取网络状态,如果网络没连接，返回本地缓存
                val isConnect = ConnectionServiceImpl.getInstance().networkState.isConnected
                // Connectivity is checked inside flatMap on the io thread, so the branch reflects
                // network state when the chain runs, not when it was built.
                if (!isConnect) {
                    BearLogger.i(SYNCED_BLOCK_TAG, "netweork is not connected")
                    return@flatMap getCachedToken(docToken, cacheTokenDocId)
                }
                BearLogger.i(SYNCED_BLOCK_TAG, "fetch source token from network")
                return@flatMap fetchNetworkToken(netService, docToken, cacheTokenDocId)
            }
            .observeOn(AppSchedulers.mainThread())
            //超时时间和docOpen相同
            .timeout(DocOpenConfig.getOpenTimeout(), TimeUnit.MILLISECONDS)
    }

    private fun getCachedToken(docToken: BearUrl, cacheTokenDocId: String): Flowable<String> {
        // An empty block token cannot key the cache, so the lookup is skipped and "" is emitted.
        if (docToken.token.isNullOrEmpty()) {
            BearLogger.w(SYNCED_BLOCK_TAG, "token is empty")
            return Flowable.just("")
        }
        val cachedEntry = CacheManager.getInstance()
            .query(cacheTokenDocId, docToken.token, 0)
        val cacheToken = cachedEntry?.getValue()
        return if (cacheToken.isNullOrEmpty()) {
            BearLogger.i(SYNCED_BLOCK_TAG, "get source token from cache, but cache is null")
            Flowable.just("")
        } else {
            BearLogger.i(SYNCED_BLOCK_TAG, "get source token from cache")
            Flowable.just(cacheToken)
        }
    }

    private fun fetchNetworkToken(netService: NetService, docToken: BearUrl, cacheTokenDocId: String): Flowable<String> {
        //远程获取
        val request =  NetService.ApiRequest<DefaultResponse>("/space/api/suite/permission/synced_block/check_apply_permission/")
        request.addParam("token", docToken.token)
        request.addParam("obj_type",DocType.SYNCED_BLOCK.getCode().toString())
        request.setMethod(2)
        // Parsing runs before caching, so only the extracted parent token is stored, never the raw
        // response.
        return netService.request(NetErrorConfig()).send(request)
            .map(SourceTokenParser.instance)
            .map(TokenCacheMapper(docToken, cacheTokenDocId))
    }


    // parse json data id from http response
    private class SourceTokenParser : Function<DefaultResponse, String> {
        companion object {
            val instance: SourceTokenParser = SourceTokenParser()
        }

        override fun apply(t: DefaultResponse): String {
            val data = t.data
            var tokenString = ""
            //解析嵌套的json
            try {
                // Each level ("data", then "parent_doc_info") is read with optString and parsed
                // again, which works whether the field holds an object or a JSON string.
                val mainObject = JSONObject(data)
                val dataString = mainObject.optString("data")
                val dataObject = JSONObject(dataString)

                val parentInfoString = dataObject.optString("parent_doc_info")
                val parentInfoObject = JSONObject(parentInfoString)

                tokenString = parentInfoObject.optString("token") ?: ""
                return tokenString
            } catch (e: Throwable) {
                BearLogger.e(SYNCED_BLOCK_TAG, "parse json error")
                return tokenString
            }

        }

    }


    // write into our cached database
    private class TokenCacheMapper(private val docToken: BearUrl, private val cacheTokenDocId: String) : Function<String, String> {
        override fun apply(t: String): String {
            return cacheToken(t)
        }

        private fun cacheToken(token: String): String {
            // Empty tokens are not written, so a failed parse never stores an empty cache value.
            if (!TextUtils.isEmpty(token)) {
                //异步写入缓存
                BearExecutors.background().execute(
                    CacheInsertTask(docToken, cacheTokenDocId, token)
                )
            }
            // The token is returned at once without waiting for the insert, so an offline lookup
            // right after may still miss it.
            return token
        }

        private class CacheInsertTask(
            private val docToken: BearUrl,
            private val cacheTokenDocId: String,
            private val token: String
        ) : Runnable {
            override fun run() {
                BearLogger.i(SYNCED_BLOCK_TAG, "insert...")
                val cacheEntry = CacheEntry()
                // Fields mirror the lookup in getCachedToken: block token as token and the account
                // key as doc id.
                cacheEntry.setToken(docToken.token)
                cacheEntry.setDocId(cacheTokenDocId)
                cacheEntry.setValue(token)
                CacheManager.getInstance().insert(cacheEntry)
            }
        }
    }
}
