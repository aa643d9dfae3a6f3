// Stand-in for the web security SDK's https strategy (com.bytedance.ies.argus.api.params): what is
// done with a plain http request.
package com.bytedance.ies.argus.api.params

enum class HttpsStrategy {
    ALLOW,
    UPGRADE,
    BLOCK
}
