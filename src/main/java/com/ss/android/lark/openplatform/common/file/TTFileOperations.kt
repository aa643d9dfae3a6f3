package com.ss.android.lark.openplatform.common.file

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext
import java.io.File

/** Why a file operation of an open-platform app failed. */
enum class TTFileError {
    NO_SUCH_FILE,
    READ_PERMISSION_DENIED,
    INTERNAL_ERROR,
}

class TTFileException(val ttFileError: TTFileError) : Exception(ttFileError.name)

/** Who asks for a file operation ([appContext], null when not known) and for what ([source]). */
class FileOpContext(val appContext: IAppContext?, val source: String)

/** An open-platform app's file operations (found through its app context). */
interface TTFileOperations {
    /** The local file behind [file]; throws [TTFileException] when the app may not reach it. */
    @Throws(TTFileException::class)
    fun toLocalFile(file: TTFile, context: FileOpContext): File?
}

/**
 * The file operations of [appContext]: `ttfile://user/<path>` is the file at that path in the app's
 * data directory ([FileService]); nothing outside it can be reached.
 */
class LocalTTFileOperations(private val appContext: IAppContext) : TTFileOperations {
    override fun toLocalFile(file: TTFile, context: FileOpContext): File? {
        // Any other path, including a plain local one, is refused as a permission error.
        if (!file.path.startsWith(SCHEME)) throw TTFileException(TTFileError.READ_PERMISSION_DENIED)
        val dir = appContext.findServiceByInterface(FileService::class.java)?.getDataDir()?.canonicalFile
            ?: throw TTFileException(TTFileError.INTERNAL_ERROR)
        val local = File(dir, file.path.removePrefix(SCHEME)).canonicalFile
        if (local != dir && !local.path.startsWith(dir.path + File.separator)) {
            throw TTFileException(TTFileError.READ_PERMISSION_DENIED)
        }
        return local
    }

    private companion object {
        const val SCHEME = "ttfile://user/"
    }
}
