/*
 * MediaCompressDispatcher calls these on its worker thread. Subclasses must handle success and
 * failure; progress defaults to doing nothing.
 */
package com.ss.android.lark.videosend.compress

import com.norriren.framework.callback.Entity.ErrorResult

/** Hears how one compression goes: its progress (0 to 1), then its result or its failure. */
abstract class CompressCallback {
    open fun onProgress(ft: Float) {}

    abstract fun onFailed(errorResult: ErrorResult)

    abstract fun onSuccess(result: VideoCompressResult)
}
