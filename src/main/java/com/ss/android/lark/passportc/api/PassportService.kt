package com.ss.android.lark.passportc.api

/** The sign-in service, as the session modules name PassportController. */
typealias PassportService = PassportController
