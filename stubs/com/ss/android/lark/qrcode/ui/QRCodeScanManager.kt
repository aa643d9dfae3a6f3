package com.ss.android.lark.qrcode.ui

import android.content.Context
import com.ss.android.lark.log.Log

/**
 * Stand-in for the QR scanner page (a camera preview that decodes what it sees): no camera is here.
 * It keeps how the scanner was last asked to open (the quick-start page or the plain launch) and logs it.
 */
class QRCodeScanManager private constructor() {
    enum class OpenMode { QUICK_START, LAUNCH }

    var lastOpenMode: OpenMode? = null
        private set

    fun openScanner(context: Context) = open(OpenMode.QUICK_START)

    fun launchScanner(context: Context) = open(OpenMode.LAUNCH)

    private fun open(mode: OpenMode) {
        lastOpenMode = mode
        Log.i("QRCodeScanManager", "scanner opened ($mode); no camera here")
    }

    companion object {
        private val INSTANCE = QRCodeScanManager()

        @JvmStatic
        fun getInstance(): QRCodeScanManager = INSTANCE
    }
}
