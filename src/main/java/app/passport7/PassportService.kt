package app.passport7

/** The sign-in service, as the conditional-access module names PassportController. */
typealias PassportService = com.ss.android.lark.passportc.api.PassportController
