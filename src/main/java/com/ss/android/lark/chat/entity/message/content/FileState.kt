/*
 * Pairs each transfer state with a numeric code and the string resource id of its label. The codes
 * are held apart from the ordinal, so reordering constants does not change what getFileStateType
 * returns.
 */
package com.ss.android.lark.chat.entity.message.content

import com.ss.android.lark.pin.R

/** Where a file's transfer stands, with the file view's state code and the label it shows. */
enum class FileState(private val fileStateType: Int, private val value: Int) {
    DOWNLOAD(0, R.string.Lark_File_StateDownload),
    DOWNLOADING(1, R.string.Lark_File_StateDownloading),
    DOWNLOADED(2, R.string.Lark_File_StateDownloaded),
    DOWNLOAD_FAIL(3, R.string.Lark_File_StateDownloadFailed),
    UPLOADING(4, R.string.Lark_File_StateUploading),
    UPLOAD_FAIL(5, R.string.Lark_File_StateUploadFailed);

    fun getFileStateType(): Int = fileStateType

    /** The label's string resource. */
    fun getValue(): Int = value
}
