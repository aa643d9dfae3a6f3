package com.bytedance.ee.bear.contract

/**
 * The documents' bridge to their web pages: sends events to the pages' scripts and keeps the
 * small values (by module and key) that the native and web sides share.
 */
interface WebEventBridge {
    /** Sends an event with its params to the web pages. */
    fun callJs(eventName: String, params: Map<String, Any?>?)

    /** Records an analytics event. */
    fun trackEvent(eventName: String, params: Map<String, Any?>?)

    /** The shared params stored under the name, or null. */
    fun getParams(name: String): Map<String, Any>?

    /** The value stored under the module and key, as text, or null. */
    fun readStorage(module: String, key: String): String?

    fun writeStorage(module: String, key: String, value: Any?)
}
