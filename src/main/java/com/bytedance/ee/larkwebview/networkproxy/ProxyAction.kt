/*
 * Lists what the network proxy can do with a response it took over.
 */
package com.bytedance.ee.larkwebview.networkproxy

/** What the network proxy does with a response it took over. */
enum class ProxyAction {
    PASS,
    REWRITE,
    BLOCK
}
