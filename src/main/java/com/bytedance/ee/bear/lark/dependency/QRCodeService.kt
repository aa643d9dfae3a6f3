/*
 * A single call starts the scan and returns nothing; recognised results come back to the caller
 * only through the interceptor.
 */
package com.bytedance.ee.bear.lark.dependency

import android.content.Context

/**
 * Opens the code scanner over the [sources] asked for (0: camera, 1: album); what it recognises
 * goes to [interceptor]; [viewFactory] adds the caller's view to the scan page.
 */
interface QRCodeService {
    fun recognizeQRCodes(context: Context, sources: IntArray, interceptor: UrlInterceptor, viewFactory: ViewFactory2?)
}
