// Stand-in for the web content policy SDK's environment (com.bytedance.ies.argus.base): the scope
// that its background work runs in.
package com.bytedance.ies.argus.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class ArgusEnv private constructor() {
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        val instance: ArgusEnv by lazy { ArgusEnv() }
    }
}
