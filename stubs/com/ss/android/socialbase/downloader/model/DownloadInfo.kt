// Stand-in for the maker's downloader SDK (com.ss.android.socialbase.downloader): a download's record.
package com.ss.android.socialbase.downloader.model

import java.io.File

class DownloadInfo(val id: Int, val url: String, val savePath: String, val name: String) {
    /** Where the downloaded file is written. */
    val targetFilePath: String?
        get() = File(savePath, name).path
}
