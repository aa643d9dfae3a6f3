package melbebex

import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** A flow request's data with the payload that the flow goes on with. */
class MelbeBexResult<T>(val data: T?, val payload: MelbeBexPayload?)
