package web

import com.bytedance.ee.bear.jsbridge.auth.BridgeAuthType

/**
 * Handles one JS bridge call from a document page: the call's data of type [T], and the callback
 * that answers the page. [authType] says which pages may make the call (the documents' own, unless
 * a handler opens it to any page).
 */
interface BridgeHandler<T> {
    fun authType(): BridgeAuthType = BridgeAuthType.DOCS_ONLY

    fun handle(data: T?, callback: BridgeCallback?)
}
