// Stand-in for the maker's downloader SDK (com.ss.android.socialbase.downloader): a download's
// listener; each callback does nothing unless overridden.
package com.ss.android.socialbase.downloader.depend

import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo

abstract class AbsDownloadListener {
    open fun onSuccessed(info: DownloadInfo?) {}

    open fun onFailed(info: DownloadInfo?, e: BaseException?) {}
}
