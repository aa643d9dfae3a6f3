package com.ss.android.lark.profile.func.v3.userprofile

/** The profile's field binders take their context from the same provider as the mail's. */
typealias ContextProvider = com.ss.android.lark.mail.impl.sydevan.ContextProvider
