/*
 * Packs a VFS file path with a target width and height into a ParamsBase for a file preview.
 */
package preview.params

import com.ss.android.lark.vfs.VFSPath
import base.ParamsBase

class FilePreviewParams(
    val path: VFSPath,
    val width: Int,
    val height: Int
) : ParamsBase() {

    /**
     * Returns the three fields in constructor order.
     */
    override fun getObjects(): Array<Any> = arrayOf(path, width, height)
}
