/*
 * Pairs a check mode with an optional callback, which may be null.
 */
package pdp.check

import com.bytedance.pumbaa.pdp.api.CheckMode

data class CheckConfig(
    val checkMode: CheckMode,
    val callback: CheckCallback?
)
