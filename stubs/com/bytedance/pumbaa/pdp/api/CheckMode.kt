// Stand-in for the privacy SDK's check modes (com.bytedance.pumbaa.pdp.api): whether a privacy
// check waits for its answer or goes on and reports it later.
package com.bytedance.pumbaa.pdp.api

enum class CheckMode {
    SYNC,
    ASYNC,
}
