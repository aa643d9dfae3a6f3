/*
 * Keeps track of which documents have been marked, at two levels: per user in shared preferences,
 * keyed by the MD5 of uid plus docId, and per page in an in-memory LRU cache, keyed by the MD5 of
 * docId. The cache is filled from a stored set of hashed keys on an IO thread when the object is
 * first used. Each putInCache then rewrites the whole set of cached keys back to that stored set,
 * also on an IO thread. The loaded flag, guarded by NewDocumentLoader's lock, keeps that first
 * load from running twice.
 */
package sydevia.cache

import android.text.TextUtils
import android.util.LruCache
import log3.BearLogger
import app.prefs.ScopedSharedPreferences
import app.rx.Schedulers2
import app.util.collection.CollectionUtils2
import com.bytedance.ee.bear.contract.AppEnvironment
import com.bytedance.ee.util.algorithm.StringUtils2
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import org.koin.java.KoinJavaComponent

/**
 * 处理dlp弹框的持久化和缓存管理
 * - SP存储
 * - 缓存管理
 */
object SydeViaCache {

    private val uid: String? = run {
        val envService = KoinJavaComponent.get<AppEnvironment>(AppEnvironment::class.java)
        envService.getUid()
    }

    /**
     * A non-empty uid gives each user a separate preferences file whose name ends in the MD5 of
     * the uid; otherwise all users share the base name.
     */
    private val prefs = run {
        if (!TextUtils.isEmpty(uid)) {
            ScopedSharedPreferences(KEY_DLP_BANNER_SP_NAME + StringUtils2.md5(uid))
        } else {
            ScopedSharedPreferences(KEY_DLP_BANNER_SP_NAME)
        }
    }

    /**
     * Holds at most 100 hashed docIds; since each save writes the full snapshot, keys evicted here
     * also drop out of the stored set on the next save.
     */
    private val cache = LruCache<String, Boolean>(100)

    @Volatile
    private var loaded = false

    init {
        loadCache()
    }

    /**
     * 初始化缓存，从prefs中加载数据到cache
     */
    private fun loadCache() {
        Flowable.just(EVENT_LOAD)
            .subscribeOn(Schedulers2.io())
            .subscribe(NewDocumentLoader, LoadErrorLogger)
    }

    private fun collectNewDocuments() {
        val snapshot = cache.snapshot() ?: return
        if (snapshot.isEmpty().not()) {
            val set = mutableSetOf<String>()
            for (str in snapshot) {
                if (str.value) {
                    set.add(str.key)
                }
            }
            writeToPrefs(set)
        }
    }

    /**
     * 用户-docId维度缓存，存储在prefs中
     */

    fun isSavedInPrefs(docId: String): Boolean {
        val md5 = StringUtils2.md5(uid + docId)
        return prefs.getValue(md5, false)
    }

    fun markInPrefs(docId: String) {
        val md5 = StringUtils2.md5(uid + docId)
        prefs.putValue(md5, true)
    }

    /**
     * 页面级docId维度缓存，存储在内存cache中
     * 标记为true的文档会被写入prefs
     */

    fun isInCache(docId: String): Boolean {
        val md5 = StringUtils2.md5(docId)
        return cache[md5] == true
    }

    fun putInCache(docId: String) {
        val md5 = StringUtils2.md5(docId)
        // Loads on the caller's thread if the background load has not finished, so the snapshot
        // written next still includes the stored keys.
        if (!loaded) {
            NewDocumentLoader.accept(EVENT_LOAD)
        }
        cache.put(md5, true)
        collectNewDocuments()
    }

    /**
     * 在后台线程将新文档集合写入prefs
     */

    fun writeToPrefs(docSet: MutableSet<String>) {
        Flowable.just(EVENT_SAVE)
            .subscribeOn(Schedulers2.io())
            .subscribe(NewDocumentSaver(docSet), SaveErrorLogger)
    }

    private object NewDocumentLoader : Consumer<String> {
        override fun accept(str: String?) {
            // Locked and rechecked so the background load from init and a direct call from
            // putInCache fill the cache at most once.
            synchronized(this) {
                if (loaded) {
                    return
                }
                // Stored entries are already hashed, so they go into the cache as keys without
                // being hashed again.
                val prefNewDoc = prefs.getValue(KEY_CACHE_NEW_DOC, mutableSetOf<String>())
                if (CollectionUtils2.isNotEmpty(prefNewDoc)) {
                    for (key in prefNewDoc) {
                        cache.put(key, true)
                    }
                }
                loaded = true
            }
        }
    }

    private object LoadErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            BearLogger.errorTagged("SydeViaCache", "loadNewDocumentSP error ${t?.message}")
        }
    }

    private class NewDocumentSaver(val set: MutableSet<String>) : Consumer<String> {
        override fun accept(str: String?) {
            // An empty set is not written, leaving the stored set unchanged.
            if (CollectionUtils2.isNotEmpty(set)) {
                prefs.putValue(KEY_CACHE_NEW_DOC, set)
            }
        }
    }

    private object SaveErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            BearLogger.errorTagged("SydeViaCache", "writeToCache error ${t?.message}")
        }
    }

    private const val KEY_DLP_BANNER_SP_NAME = "dlp_banner_sp_name"
    private const val KEY_CACHE_NEW_DOC = "cache_new_document"
    private const val EVENT_LOAD = ""
    private const val EVENT_SAVE = ""
}
