/*
 * Turns a file-operation block into display info. The result is Empty when the block has no
 * display content, otherwise Content whose text, language label and title depend on the file type.
 */
package valreria.fileop

import com.valreria.im.bean.message.block.FileOperationBlock

object FileOperationDisplayMapper {

    fun toDisplayInfo(block: FileOperationBlock?): FileOperationDisplayInfo {
        val displayContent = block?.displayContent ?: return FileOperationDisplayInfo.Empty

        // Diff blocks show the raw diff, or an empty string, under the git label, titled by file
        // name or "diff".
        return if (block.fileType == "diff") {
            FileOperationDisplayInfo.Content(
                text = displayContent.diff ?: "",
                languageLabel = "git",
                title = block.fileName ?: "diff"
            )
        } else {
            // For example, operation "ls" with result "" gives "ls"; two non-empty parts are
            // joined by a blank line.
            val text = listOfNotNull(displayContent.operation, displayContent.result)
                .filter { it.isNotEmpty() }
                .joinToString(separator = "\n\n")
            // Shell and a missing type both map to clike; other types pass through unchanged.
            val languageLabel =
                if (block.fileType == "shell") "clike" else (block.fileType ?: "clike")
            // A blank or missing name falls back to the type, and then to "shell".
            val title = if (block.fileName.isNullOrBlank()) block.fileType else block.fileName

            FileOperationDisplayInfo.Content(
                text = text,
                languageLabel = languageLabel,
                title = title ?: "shell"
            )
        }
    }
}
