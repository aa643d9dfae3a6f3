package com.bytedance.ee.bear.templates.data

/**
 * The templates of one group as a request gave them: [templates] (null when the request failed),
 * whether more pages follow, whether they came from the cache, where the next page starts, and
 * the error, if any.
 */
class TemplateGroupTab(
    val groupId: Int,
    val templates: List<TemplateV4>?,
    val hasMore: Boolean,
    val fromCache: Boolean,
    val cursor: String?,
    val error: Throwable?
)
