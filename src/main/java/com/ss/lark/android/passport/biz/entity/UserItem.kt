package com.ss.lark.android.passport.biz.entity

import com.ss.android.lark.passport.signinsdk_api.account.User

/** A row of the passport's user list: the user (with its tenant) and the row's action button. */
data class UserItem(val user: User?, val button: Button? = null) {
    /** The row's button: its text. */
    data class Button(val text: String?)
}
