package app.passport.melbebex

import com.ss.android.lark.passport.signinsdk_api.base.network.melbebex.MelbeBexPayload

/** True when the payload carries a flow token. */
fun MelbeBexPayload?.isNotEmptyPayload(): Boolean = !this?.melbeBex.isNullOrEmpty()
