/*
 * Immutable result whose defaults mean no workspace token and no new workspace.
 */
package template.params

data class TemplateRenvilixSelectResult(
    val workspaceToken: String? = null,
    val needNewWorkspace: Boolean = false
)
