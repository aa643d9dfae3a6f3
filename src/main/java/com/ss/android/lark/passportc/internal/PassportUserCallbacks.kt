package com.ss.android.lark.passportc.internal

/** The per-session components, as the session modules name UserComponentProvider. */
typealias PassportUserCallbacks = UserComponentProvider
