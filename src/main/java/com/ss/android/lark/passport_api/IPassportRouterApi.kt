package com.ss.android.lark.passport_api

/** The passport's routes that other modules start (sign-in flows run for them). */
interface IPassportRouterApi {
    /** What a sign-in that such a route started ends with. */
    interface LoginCallback
}
