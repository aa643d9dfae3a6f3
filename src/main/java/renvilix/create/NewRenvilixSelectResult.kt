/*
 * Selection outcome, holding a workspace token (null by default) and a flag that is false by
 * default.
 */
package renvilix.create

public data class NewRenvilixSelectResult(
    val workspaceToken: String? = null,
    val needNewWorkspace: Boolean = false
)
