package com.ss.android.vc.entity

/** A participant who joined by phone: the number dialled from and the name shown for it. */
data class PstnInfo(val mainAddress: String?, val displayName: String?)
