package com.ss.android.lark.passport.infra.service

import com.ss.android.lark.passport.signinsdk_api.account.User

/** The passport's signed-in users. */
interface UserService {
    /** The user in the foreground; null when nobody is signed in. */
    fun getForegroundUser(): User?
}
