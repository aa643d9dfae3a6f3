/*
 * Keeps at most one waiting web view for each page kind, in a concurrent map. preload fills the
 * map, and obtain removes the view from it, so a preloaded view serves one page only and later
 * pages get fresh views. create looks up the web container through Koin's global context and
 * yields null when there is no context, provider or active manager. pageUrl builds each page's
 * address from its path and the caller's extras.
 */
package com.ss.android.lark.todo.impl.flutterweb

import android.net.Uri
import android.os.Bundle
import app.chameleon.webview.ChameleonWebViewApi
import app.chameleon2.ChameleonWebViewProvider
import com.ss.android.lark.chameleon.ChameleonConfig
import com.ss.android.lark.todo.impl.flutterweb.bridge.TodoJsbPlugin
import org.koin.core.context.GlobalContext
import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the web views of the task pages (with the task bridge plugin) through the web container
 * registered at the start; a preloaded view is kept for the first page of its kind to take.
 */
object ChameleonHelper2 {
    const val PAGE_BASE = "app://todo/"

    /**
     * At most one view per page kind; it is removed when taken.
     */
    private val preloaded = ConcurrentHashMap<TodoBiz, ChameleonWebViewApi>()

    fun config(): ChameleonConfig = ChameleonConfig().apply { pluginFactories.add { TodoJsbPlugin() } }

    /** Makes the web view of [biz] ahead of its page; nothing when one waits already or none can be made. */
    fun preload(biz: TodoBiz) {
        if (preloaded.containsKey(biz)) return
        // If two threads preload the same kind together, putIfAbsent keeps the first view and the
        // other is not stored.
        create(biz)?.let { preloaded.putIfAbsent(biz, it) }
    }

    fun isPreloaded(biz: TodoBiz): Boolean = preloaded.containsKey(biz)

    /** The preloaded web view of [biz], else a new one; null when the container makes none. */
    fun obtain(biz: TodoBiz): ChameleonWebViewApi? = preloaded.remove(biz) ?: create(biz)

    /** The address of the page of [biz] with [extras] (strings and flags) as its query. */
    fun pageUrl(biz: TodoBiz, extras: Bundle?): String {
        val builder = Uri.parse(PAGE_BASE + biz.path).buildUpon()
        extras?.keySet()?.sorted()?.forEach { key -> builder.appendQueryParameter(key, extras.get(key)?.toString()) }
        return builder.build().toString()
    }

    private fun create(biz: TodoBiz): ChameleonWebViewApi? =
        GlobalContext.getOrNull()?.getOrNull<ChameleonWebViewProvider>()
            ?.getActiveManager()?.createWebView(config(), "todo_" + biz.path)
}
