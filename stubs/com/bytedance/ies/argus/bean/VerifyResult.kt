// Stand-in for the web security SDK's check result (com.bytedance.ies.argus.bean): whether the
// checked url passed, and the strategy that the check chose for it.
package com.bytedance.ies.argus.bean

class VerifyResult<T>(
    val passed: Boolean,
    val strategy: T?,
)
