/*
 * A two-valued choice of where a file policy check looks first.
 */
package com.ss.android.lark.security.compliance.api.model.filepolicy

/** Whether a file policy check may answer from the cached policies first or must ask anew. */
enum class CheckPriority {
    CacheFirst,
    RemoteFirst
}
