package com.ss.android.lark.emm.empty

import com.ss.android.lark.ka.emm.EMMService

/** The EMM service where no EMM is integrated. */
object EMMServiceEmptyImpl : EMMService
