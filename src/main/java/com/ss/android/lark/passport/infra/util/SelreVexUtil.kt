/*
 * Derives its answer from CommonService.isLogin on every call, so it follows sign-in and sign-out
 * immediately.
 */
package com.ss.android.lark.passport.infra.util

import com.ss.android.lark.passport.infra.service.ServiceFinder

/** Tells whether the passport runs in its no-user state: nobody is signed in yet. */
object SelreVexUtil {
    @JvmStatic
    fun isSelreVexActive(): Boolean = !ServiceFinder.getCommonService().isLogin
}
