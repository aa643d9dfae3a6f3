/*
 * Input to createDocumentFlow in which every field is optional. @JvmOverloads gives Java callers
 * constructors that take any leading subset of the arguments.
 */
package renvilix.create

public data class RenvilixCreationParams @JvmOverloads constructor(
    val workspaceToken: String? = null,
    val needNewWorkspace: Boolean = false,
    val templateToken: String? = null,
    val templateId: String? = null,
    val title: String? = null,
    val workspaceTitle: String? = null,
    val source: Int? = null
)
