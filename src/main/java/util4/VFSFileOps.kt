/*
 * Adds file helpers to VFSPath that look up the path's file system through VFSFiles and forward
 * each call to it. On top of those, it reads a byte range through a random-access file, totals
 * sizes across a directory, tests path containment, and writes from a ByteBuffer via a channel
 * over the output stream. The size helpers here and getFileSize in VFSFileSize call each other to
 * walk subdirectories.
 */
package util4

import com.ss.android.lark.vfs.VFSFile
import com.ss.android.lark.vfs.VFSFiles
import com.ss.android.lark.vfs.VFSPath
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.channels.Channels
import kotlin.math.min

//**vfs**//
fun VFSPath.createFile(): Boolean = VFSFiles.fileSystemFor(this).createNewFile(this)

fun VFSPath.deleteFile(): Boolean = VFSFiles.fileSystemFor(this).delete(this)

fun VFSPath.fileExists(): Boolean = VFSFiles.fileSystemFor(this).exists(this)

fun VFSPath.getLocalFile(): File? = VFSFiles.fileSystemFor(this).getReadFile2(this)

fun VFSPath.getFile(create: Boolean): File? = VFSFiles.fileSystemFor(this).getFile(this, create)

fun VFSPath.isDirectory(): Boolean = VFSFiles.fileSystemFor(this).isDirectory(this)

fun VFSPath.isFile(): Boolean = VFSFiles.fileSystemFor(this).isFile(this)

fun VFSPath.listNames(): Array<String>? = VFSFiles.fileSystemFor(this).list(this)

fun VFSPath.listFiles(): Array<VFSFile> = VFSFiles.fileSystemFor(this).listFiles(this)

fun VFSPath.makeDirs(): Boolean = VFSFiles.fileSystemFor(this).mkdirs(this)

@Throws(IOException::class)
fun VFSPath.renameFile(dst: VFSPath) = VFSFiles.fileSystemFor(this).copyTo(this, dst).also { VFSFiles.fileSystemFor(this).delete(this) }

@Throws(IOException::class)
fun VFSPath.openInputStream(): InputStream = VFSFiles.fileSystemFor(this).openStream(this)

@Throws(IOException::class)
fun VFSPath.openOutputStream(append: Boolean = false): OutputStream = VFSFiles.fileSystemFor(this).openWriteStream(this, append)

// Cannot handle too large file
@Throws(IOException::class)
fun VFSPath.readBytes(): ByteArray? = VFSFiles.fileSystemFor(this).readAllBytes(this)

@Throws(IOException::class)
fun VFSPath.readRange(pos: Long, length: Long): ByteArray? {
    val fileSize = this.getSize()
    // length is bounded by the whole file size, not by what remains after pos; e.g. size 100, pos
    // 90, length 50 passes and readLen becomes 10.
    if (pos < 0 || pos >= fileSize || length < 0 || length > fileSize) {
        throw IOException("pos or length out of bound, pos:$pos, length:$length")
    }

    val readLen = min(length, fileSize - pos)
    var buf = ByteArray(readLen.toInt())

    val fis = VFSFiles.fileSystemFor(this).openRandomAccessFile(this)
    try {
        fis.seek(pos)
        val ret = fis.read(buf)

        // A short read trims the result to the bytes actually read, so the array length equals the
        // count returned.
        if (ret in 0 until readLen) {
            val tmp = ByteArray(ret)
            System.arraycopy(buf, 0, tmp, 0, ret)
            buf = tmp
        }
    } finally {
        fis.close()
    }

    return buf
}

/**
 * 获取文件大小
 */
fun VFSPath.getSize() = VFSFiles.fileSystemFor(this).size(this)

/**
 * 获取文件夹大小或者文件夹的总大小
 *
 *  @param [includeFolderSize] true 表示获取文件夹大小，false 表示文件夹下面所有文件的总大小
 */
@JvmOverloads
fun VFSPath.getTotalSize(includeFolderSize: Boolean = false): Long {
    var size = 0L
    if (!fileExists()) {
        return size
    }

    // Without includeFolderSize, only files directly inside are summed and subdirectories are
    // skipped; with it, each subdirectory adds its files' totals recursively through getFileSize.
    if (isDirectory()) {
        for (file in listFiles()) {
            size += if (file.isDirectory) {
                if (includeFolderSize) {
                    file.getFileSize(includeFolderSize)
                } else {
                    continue
                }
            } else {
                file.getFileSize()
            }
        }
    } else {
        size = getSize()
    }
    return size
}

fun VFSPath.isChildOf(parent: VFSPath): Boolean {
    // Kotlin's File.startsWith compares whole path components, so /a/bc is not under /a/b, and a
    // path counts as under itself.
    return File(this.realPath).startsWith(parent.realPath)
}

@Throws(IOException::class)
fun VFSPath.writeBuffer(buffer: ByteBuffer, append: Boolean = false) {
    val outputChannel = Channels.newChannel(this.openOutputStream(append))
    // Writes the buffer from its position up to its limit, advancing its position.
    outputChannel.write(buffer)
    outputChannel.close()
}

@Throws(IOException::class)
fun VFSPath.writeBytes(buffer: ByteArray) = VFSFiles.fileSystemFor(this).writeBytes(this, buffer)
