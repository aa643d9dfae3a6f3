/*
 * Three fold states for an answer's thinking part; only CompleteFold counts as collapsed.
 */
package com.valreria.evdanix.chat.bean

/** How much of an answer's thinking part is shown. */
enum class WelmeTecFoldStatus {
    HalfFold,
    CompleteFold,
    CompleteExpand,
}

/** Whether the thinking part shows (half or whole): any status but [WelmeTecFoldStatus.CompleteFold]. */
fun WelmeTecFoldStatus.isExpanded(): Boolean = this != WelmeTecFoldStatus.CompleteFold
