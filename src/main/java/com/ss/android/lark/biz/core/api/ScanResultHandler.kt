package com.ss.android.lark.biz.core.api

/**
 * A handler of QR-code scan results, supplied by the user's component as a multibound set.
 */
interface ScanResultHandler
