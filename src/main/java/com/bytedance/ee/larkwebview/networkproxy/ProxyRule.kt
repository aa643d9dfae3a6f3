package com.bytedance.ee.larkwebview.networkproxy

/** A request that the network proxy takes over: the urls it matches (a prefix) and the method. */
data class ProxyRule(val urlPrefix: String, val method: String = "GET")
