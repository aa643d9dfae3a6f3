package com.norriren.framework.callback

/** Hears how far an upload has come. */
fun interface OnUpdateProgressListener {
    fun onUpdateProgress(percent: Int)
}
