/*
 * Drives one meta request through the fetcher and turns its outcome into MetaLoadListener calls,
 * each tagged with the caller's requestType. A fetch failure goes straight to onMetaRequestFail. A
 * success is checked first, then reported as loaded, and only after that may the offline-package
 * step report its failure.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg

import android.content.Context
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import com.norriren.component.openplatform.core.loader.meta.impl.webapp.WebAppInfo
import com.norriren.component.openplatform.core.loader.meta.impl.webapp.WebAppMetaLoadEntity

/**
 * Loads an app's meta with its fetcher and tells the listener: a failed request, an invalid meta
 * (no app id: invalid type 1), or the loaded meta. An app that runs offline then has its package
 * installed from what the meta names; no package server is reachable, so that step fails.
 */
class AppMetaLoader<T>(
    private val fetcher: MetaFetcher<T, WebAppMetaLoadEntity>,
    private val appContext: IAppContext
) {
    interface MetaFetcher<T, E> {
        fun fetch(entity: E, callback: FetchCallback<T>)
    }

    interface FetchCallback<T> {
        fun onSuccess(meta: T)
        fun onFail(code: String, message: String)
    }

    interface MetaLoadListener<T> {
        fun onMetaRequestFail(requestType: Int, code: String, errorMsg: String)
        fun onMetaInvalid(requestType: Int, data: T, invalidType: Int)
        fun onMetaLoaded(requestType: Int, data: T)
        fun onDownloadSuccess(requestType: Int, local: Boolean)
        fun onDownloading(requestType: Int, progress: Float)
        fun onFailed(requestType: Int, code: String, errorMsg: String)
        fun onInstallPkgSuccess(requestType: Int, errorMsg: String, code: String)
    }

    fun loadMeta(
        context: Context,
        entity: WebAppMetaLoadEntity,
        requestType: Int,
        listener: MetaLoadListener<T>,
        needDownload: Boolean,
        needInstall: Boolean
    ) {
        // No thread switch happens here, so every listener call arrives on the thread the fetcher
        // calls back on.
        fetcher.fetch(entity, object : FetchCallback<T> {
            override fun onFail(code: String, message: String) = listener.onMetaRequestFail(requestType, code, message)

            override fun onSuccess(meta: T) {
                // Only WebAppInfo metas are checked. An empty appId reports invalid type 1 and
                // stops, so onMetaLoaded is not called; a meta of any other type is always loaded.
                if (meta is WebAppInfo && meta.appId.isEmpty()) {
                    listener.onMetaInvalid(requestType, meta, INVALID_NO_APP_ID)
                    return
                }
                listener.onMetaLoaded(requestType, meta)
                // For example, a WebAppInfo with offline enabled and needDownload true gets
                // onMetaLoaded, then onFailed with code "503"; with needDownload false it gets
                // only onMetaLoaded.
                if (needDownload && meta is WebAppInfo && meta.getOfflineEnable()) {
                    listener.onFailed(requestType, "503", "no package server for ${meta.appId}")
                }
            }
        })
    }

    companion object {
        const val INVALID_NO_APP_ID = 1
    }
}
