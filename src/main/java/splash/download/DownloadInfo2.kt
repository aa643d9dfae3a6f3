/*
 * Supplies the key and URL that DownloadStarter checks before downloading.
 */
package splash.download

interface DownloadInfo2 {
    fun getKey(): String?

    fun getDownloadUrl(): String?
}
