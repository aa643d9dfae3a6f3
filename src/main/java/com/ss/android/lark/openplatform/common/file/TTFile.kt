/*
 * Wraps a path string; equality, hash and toString all use the path alone, so two TTFiles with the
 * same path are equal and interchangeable as map keys.
 */
package com.ss.android.lark.openplatform.common.file

/**
 * A file as the open platform's file APIs name it: a path, either a local one or a ttfile://
 * scheme path that the file operations resolve.
 */
class TTFile(val path: String) {

    /** Makes TTFiles; a null path is refused. */
    class Factory {
        /**
         * Throws a NullPointerException with "path is null" instead of building a TTFile.
         */
        fun create(path: String?): TTFile {
            if (path == null) throw NullPointerException("path is null")
            return TTFile(path)
        }
    }

    override fun equals(other: Any?): Boolean = other is TTFile && other.path == path

    override fun hashCode(): Int = path.hashCode()

    override fun toString(): String = path

    companion object {
        @JvmField
        val factory = Factory()
    }
}
