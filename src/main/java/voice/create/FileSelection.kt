/*
 * Holds a file's path and name, and returns them from getObjects with the path first.
 */
package voice.create

import base.ParamsBase

class FileSelection(
    val filePath: String,
    val fileName: String
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(filePath, fileName)
}
