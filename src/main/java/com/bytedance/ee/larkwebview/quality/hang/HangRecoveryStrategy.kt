/*
 * Lists the ways a hung web view can be recovered.
 */
package com.bytedance.ee.larkwebview.quality.hang

/** How a hung web view is brought back. */
enum class HangRecoveryStrategy {
    KILL_SANDBOX_PROCESS,
    TERMINATE_RENDER_PROCESS
}
