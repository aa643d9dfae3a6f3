// Stand-in for the maker's downloader SDK (com.ss.android.socialbase.downloader): why a download failed.
package com.ss.android.socialbase.downloader.exception

class BaseException(val errorCode: Int, val errorMessage: String?) : Exception(errorMessage) {
    companion object {
        const val NETWORK = 1
    }
}
