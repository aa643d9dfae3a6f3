// The workplace app center's template cache tracing: each cache read (the template
// list or a template's content) is told on its trace as a monitor event, hit or miss.
package com.ss.android.appcenter.business.tab.fragmentv3.cache

import com.ss.android.lark.evbevex.service.EvbeVex
import com.ss.android.lark.evbevex.trace.OPTrace

/**
 * Each call builds a fresh op_workplace_cache event, tags it with the cache type, template id and
 * hit flag, ties it to the trace and flushes it at once.
 */
object WPTemplateCacheHelper {
    enum class CacheType { TEMPLATE_LIST, TEMPLATE_CACHE }

    @JvmStatic
    fun traceCacheEvent(trace: OPTrace?, type: CacheType, templateId: String?, hit: Boolean) {
        // The cache type is recorded by its enum constant's name, e.g. TEMPLATE_LIST.
        EvbeVex("op_workplace_cache")
            .addCategoryValue("cache_type", type.name)
            .addCategoryValue("portal_id", templateId)
            .addCategoryValue("hit", hit)
            .tracing(trace)
            .flush()
    }
}
