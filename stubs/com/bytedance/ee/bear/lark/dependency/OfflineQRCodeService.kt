package com.bytedance.ee.bear.lark.dependency

import android.content.Context
import com.ss.android.lark.qrcode.ui.QRCodeScanManager

/**
 * Stand-in for the code scanner (a camera preview that decodes what it sees; registered in Koin at
 * the start): no camera is here. It opens the scanner stand-in, which logs, and tells the caller
 * that the camera recognised nothing.
 */
class OfflineQRCodeService : QRCodeService {
    override fun recognizeQRCodes(context: Context, sources: IntArray, interceptor: UrlInterceptor, viewFactory: ViewFactory2?) {
        QRCodeScanManager.getInstance().launchScanner(context)
        interceptor.shouldInterceptUrl(null, null, 0)
    }
}
