package com.ss.android.lark.passport.infra.util

import android.content.Context
import com.norriren.framework.utils.DevEnvUtil

/** The passport's build checks. */
object PassportUtils {
    /** A build for the program's own people: a debug build or a developers' package. */
    @JvmStatic
    fun isInternalBuild(context: Context): Boolean =
        DevEnvUtil.isDebugMode(context) || DevEnvUtil.isDevelopPackage(context)
}
