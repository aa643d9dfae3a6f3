/*
 * Two levels only; PUBLIC is the looser, DOCS_ONLY the interface's default.
 */
package com.bytedance.ee.bear.jsbridge.auth

/** Which pages may call a JS bridge handler: any page, or only the documents' own pages. */
enum class BridgeAuthType {
    PUBLIC,
    DOCS_ONLY
}
