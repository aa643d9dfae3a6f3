/*
 * Carries a chosen folder's id and name as ParamsBase parameters.
 */
package skill.panel

import params.ParamsBase

class TaskFolderSelection(
    val folderId: String,
    val folderName: String
): ParamsBase() {
    /**
     * Returns folderId first, then folderName.
     */
    override fun getObjects(): Array<Any?> {
        return arrayOf(folderId, folderName)
    }
}
