/*
 * The JavaScript bridge message, with every field nullable and mutable so the serializer can fill
 * it in.
 */
package com.bytedance.ee.larkwebview.bridge

/**
 * A message of the web view's JavaScript bridge: the page handler it is meant for (`callbackID`) and
 * its payload, a JSON string. It is serialized whole (Gson) into `LarkWebViewJavaScriptBridge.nativeCallBack`.
 */
class Message {
    var callbackID: String? = null
    var data: String? = null
    /**
     * Names a handler. It is set separately from callbackID.
     */
    var handlerName: String? = null
}
