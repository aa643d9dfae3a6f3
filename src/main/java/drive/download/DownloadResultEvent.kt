package drive.download

/** A finished drive download: the file's token and where it was saved. */
data class DownloadResultEvent(val fileToken: String, val filePath: String)
