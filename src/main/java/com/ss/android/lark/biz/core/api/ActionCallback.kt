package com.ss.android.lark.biz.core.api

/** Told how a longer action the core runs (a download, an install) ended. */
interface ActionCallback {
    fun onSuccess()

    fun onError(errorCode: Int, errorMessage: String?)
}
