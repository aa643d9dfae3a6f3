/*
 * Keeps spans in one list of key-span pairs per scope, each list in insertion order. Every access
 * to those lists runs under the instance lock, because the concurrent map does not guard the
 * mutable lists it holds.
 */
package trace.scope

import app.trace.span.TraceSpan
import app.trace.span.TraceSpanImpl
import io.opentelemetry.context.c_2
import io.opentelemetry.context.f_2
import java.util.concurrent.ConcurrentHashMap

class ScopeStoreImpl : ScopeStore {
    override fun root(): c_2 {
        return f_2.a(
            this@ScopeStoreImpl
        )
    }

    private val scopes: ConcurrentHashMap<String, MutableList<Pair<String, TraceSpan>>> =
        ConcurrentHashMap()

    override fun current(): c_2 {
        return TraceSpanImpl.currentContext()
    }

    @Synchronized
    override fun findScope(scope: String, key: String): TraceSpan? {
        // Returns the span of the first pair whose key matches, or null when either the scope or
        // the key is absent.
        return scopes.get(scope)?.firstOrNull { it.first == key }?.run { second }
    }

    @Synchronized
    override fun removeScope(scope: String, key: String) {
        with(
            scopes.get(scope) ?: return
        ) {
            val index = this.indexOfFirst { it.first == key }
            if (index != -1) {
                removeAt(index)
            }
            // Dropping an emptied list keeps scopes free of empty entries, and putScope later
            // creates a fresh list for that scope.
            if (isEmpty()) {
                scopes.remove(scope)
            }
        }
    }

    @Synchronized
    override fun findScopeByTag(scope: String, tag: String): TraceSpan? {
        // Scans in insertion order, so when several spans share a tag, the earliest one added is
        // returned.
        return scopes.get(scope)?.firstOrNull { it.second.getSpanWrap().getTag() == tag }?.run { second }
    }

    @Synchronized
    override fun putScope(scope: String, key: String, span: TraceSpan) {
        val list = scopes.get(scope)
        val ele = key to span
        if (list != null) {
            // 同一 key 已存在时不重复添加
            list.indexOfFirst { it.first == key }.takeIf { it == -1 }
                ?.run {
                    list.add(ele)
                }
        } else {
            scopes.put(scope, mutableListOf(ele))
        }
    }

}
