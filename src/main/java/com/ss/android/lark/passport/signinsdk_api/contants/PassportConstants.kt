package com.ss.android.lark.passport.signinsdk_api.contants

/** Constant values of the passport's data. */
object PassportConstants {
    /** The tenant id of a user's first (personal) tenant. */
    const val ZERO_VALUE = "0"

    /** The tenant id of a user's second kind of tenant. */
    const val ONE_VALUE = "1"
}
