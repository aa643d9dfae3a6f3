/*
 * An enum of the scenes where a unified card can be shown; it has a single value.
 */
package com.ss.android.lark.search.knowledge

/** Where a unified knowledge card is shown. */
enum class UnifiedKnowledgeCardScene {
    STREAM_IN_CHAT,
}
