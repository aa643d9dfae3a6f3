// Stand-in for the bridge SDK's method annotation (com.bytedance.sdk.xbridge.annotations): the
// method's name, the business it belongs to and its owner, read by the SDK's registry.
package com.bytedance.sdk.xbridge.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class XBridgeMethod(val name: String, val biz: String = "", val owner: String = "")
