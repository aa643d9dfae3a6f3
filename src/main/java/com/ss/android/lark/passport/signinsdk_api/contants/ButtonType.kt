/*
 * Maps each kind to the int sent as ButtonInfo.actionType.
 */
package com.ss.android.lark.passport.signinsdk_api.contants

/**
 * What a sign-in screen's button does: the `action_type` of its `ButtonInfo`.
 */
enum class ButtonType(val value: Int) {
    REGISTER(1),
    CREATE_DOUBAO_ACCOUNT(2),
}
