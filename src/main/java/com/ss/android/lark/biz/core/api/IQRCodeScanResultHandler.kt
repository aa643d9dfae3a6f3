/*
 * One handler of scanned QR text, which reports whether it took the text.
 */
package com.ss.android.lark.biz.core.api

import android.content.Context

/** Handles a scanned QR code's text; true when it was this handler's to handle. */
interface IQRCodeScanResultHandler {
    fun handle(context: Context, result: String): Boolean
}
