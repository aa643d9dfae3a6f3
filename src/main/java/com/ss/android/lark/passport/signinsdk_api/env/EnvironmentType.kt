package com.ss.android.lark.passport.signinsdk_api.env

/** The server environment the passport talks to. */
enum class EnvironmentType { RELEASE, STAGING, PRE_RELEASE }
