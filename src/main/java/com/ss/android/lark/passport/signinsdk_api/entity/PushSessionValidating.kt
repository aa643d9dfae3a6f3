package com.ss.android.lark.passport.signinsdk_api.entity

/** Whether the server is checking this device's session. */
class PushSessionValidating(val validating: Boolean)
