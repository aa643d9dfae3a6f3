package melbebex

import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** Base of the flows that send their requests with one payload. */
open class MelbeBexPayloadHolder(protected val payload: MelbeBexPayload)
