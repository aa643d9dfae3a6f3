/*
 * Declares how spans are found, removed and stored, grouped first by scope name and then by key or
 * tag.
 */
package trace.scope

import app.trace.span.TraceSpan
import io.opentelemetry.context.g_2

interface ScopeStore : g_2 {
    fun findScope(scope: String, key: String): TraceSpan?
    fun removeScope(scope: String, key: String)
    fun findScopeByTag(scope: String, tag: String): TraceSpan?
    fun putScope(scope: String, key: String, span: TraceSpan)
}
