package com.bytedance.ee.lark.infra.foundation.utils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream

/** Files and folders by path, made where they are missing. */
object FileUtils2 {
    /** The folder [name] in [dir], made (with its parents) when missing. */
    @JvmStatic
    fun createChildFile(dir: File, name: String): File = File(dir, name).also { it.mkdirs() }

    /** The folder [name] under the path [parent], made when missing. */
    @JvmStatic
    fun createFile(parent: String, name: String): File = createChildFile(File(parent), name)

    @JvmStatic
    fun getFile(path: String): File = File(path)

    /** The contents of the file at [path]; throws when there is no path or the file can't be read. */
    @JvmStatic
    fun openInputStream(path: String?): InputStream = FileInputStream(path ?: throw FileNotFoundException("no path"))
}
