package com.ss.android.lark.passport.signinsdk_api.feature.listener.logout

/** Why a user is signed out. */
enum class LogoutReason { USER_ACTION, SESSION_INVALID, ENCRYPT_KEY_EMPTY }
