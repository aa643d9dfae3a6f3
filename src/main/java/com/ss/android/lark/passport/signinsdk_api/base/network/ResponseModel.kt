package com.ss.android.lark.passport.signinsdk_api.base.network

import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** A passport server answer: [code] 0 is success; [data] is the typed body. */
class ResponseModel<T> @JvmOverloads constructor(
    val code: Int,
    val message: String?,
    val data: T?,
    val melbeBexPayload: MelbeBexPayload? = null
)
