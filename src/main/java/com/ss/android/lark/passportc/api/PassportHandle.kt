package com.ss.android.lark.passportc.api

/** The sign-in service as the views and session modules name PassportController. */
typealias PassportHandle = PassportController
