/*
 * Selected project with a required id, name and cloud flag, plus optional folder, workspace and
 * device details that default to null.
 */
package skill.panel

data class TaskProjectSelection(
        val projectId: String,
        val name: String,
        val isCloudProject: Boolean,
        val folderName: String? = null,
        val workspace: String? = null,
        val deviceId: String? = null,
        val deviceName: String? = null,
        val deviceType: String? = null
)
