package com.ss.android.lark.auditsdk.v2.receivecheck.entity

import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult

/** A message's receive check: its state, and the policy answer behind it (null while none came). */
class ValidateIMFileResult @JvmOverloads constructor(
    val resultType: IMFileResult,
    val validateResult: ValidateResult? = null
)
