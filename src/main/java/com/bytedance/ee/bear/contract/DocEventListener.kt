/*
 * Every callback is abstract, so an implementer must override all ten, even the ones it ignores.
 */
package com.bytedance.ee.bear.contract

/** What a document's web host tells about its page: loading, rendering, errors and title changes. */
interface DocEventListener {
    fun onEvent(extra: Map<String, String>?)
    fun onError(error: Throwable?, extra: Map<String, String>?)
    fun onFinish()
    fun onPause()
    fun onReady()
    fun onResume()
    fun onStart()
    fun onTitleChanged(title: String?)
    fun onUrlChanged(url: String?)
    fun onDestroy()
}
