package com.ss.android.lark.passport.signinsdk_api.interfaces

/** The signed-in devices of the account, as the passport's host gives them. */
interface IDeviceService
