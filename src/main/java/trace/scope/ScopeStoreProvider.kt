/*
 * Hands out a new, empty ScopeStoreImpl on each get call.
 */
package trace.scope

import io.opentelemetry.context.g_2
import io.opentelemetry.context.h_2

class ScopeStoreProvider : h_2 {
    override fun get(): g_2 {
        return ScopeStoreImpl()
    }
}
