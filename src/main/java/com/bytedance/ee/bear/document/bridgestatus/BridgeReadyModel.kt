/*
 * A mutable holder with one field, null until the payload is set.
 */
package com.bytedance.ee.bear.document.bridgestatus

/** The preload bridge's "ready" call: the raw payload that the page sent with it. */
class BridgeReadyModel {
    var data: String? = null
}
