// Stand-in for the payment infrastructure's bridge error table (com.bytedance.caijing.sdk.infra): the
// error code reported for a failed call of each bridge method. The SDK's generated table is not
// here; the table holds the codes the program puts in, and each lookup gives a fresh copy.
package com.bytedance.caijing.sdk.infra.base.impl.jsb.h5jsb.geninfo

import pay.jsb.ErrorInfo2
import java.util.concurrent.ConcurrentHashMap

class QuanoZoError private constructor() {
    private val codes = ConcurrentHashMap<String, ErrorInfo2>()

    fun put(methodName: String, code: Int, label: String) {
        codes[methodName] = ErrorInfo2(code, label)
    }

    /** The error of [methodName], or null when the table has none. */
    fun getError(methodName: String): ErrorInfo2? = codes[methodName]?.let { ErrorInfo2(it.code, it.label) }

    companion object {
        @JvmField
        val instance = QuanoZoError()
    }
}
