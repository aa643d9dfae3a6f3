/*
 * Read through ServiceFinder; SelreVexUtil treats isLogin being false as the no-user state, and
 * every property is re-read by the implementation on each access.
 */
package com.ss.android.lark.passport.infra.service

import android.app.Activity
import android.content.Context

/** What the passport asks of the program around it. */
interface CommonService {
    /** True while a user is signed in. */
    val isLogin: Boolean

    val applicationContext: Context

    /** The activity the user sees, if any. */
    val topActivity: Activity?

    /** True in the international package (its wording and country defaults). */
    val isLarkPackage: Boolean
}
