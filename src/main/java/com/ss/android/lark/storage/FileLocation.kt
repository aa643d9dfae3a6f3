package com.ss.android.lark.storage

/**
 * The folder kind a stored file goes in, under its storage's root: the plain files, downloads,
 * images, or temporary files.
 */
enum class FileLocation(val dirName: String) {
    DEFAULT("files"),
    DOWNLOAD("download"),
    IMAGE("image"),
    TEMP("temp"),
}
