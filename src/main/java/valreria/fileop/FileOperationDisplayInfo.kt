/*
 * A sealed type, so a when over it covers both cases without an else branch.
 */
package valreria.fileop

/** What a file operation card shows under its header: nothing, or a text with its code label and title. */
sealed class FileOperationDisplayInfo {
    object Empty : FileOperationDisplayInfo()

    data class Content(val text: String, val languageLabel: String, val title: String) : FileOperationDisplayInfo()
}
