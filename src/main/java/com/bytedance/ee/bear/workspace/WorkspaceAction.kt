/*
 * Names what a workspace is being picked for.
 */
package com.bytedance.ee.bear.workspace

/** What a workspace is picked for. */
enum class WorkspaceAction {
    CREATE,
    MOVE,
    COPY
}
