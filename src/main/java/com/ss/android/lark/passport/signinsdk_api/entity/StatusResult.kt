package com.ss.android.lark.passport.signinsdk_api.entity

/** The state of this device's sign-in, as the server gives it. */
class StatusResult(val status: Int)
