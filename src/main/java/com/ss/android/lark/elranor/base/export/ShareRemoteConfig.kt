package com.ss.android.lark.elranor.base.export

/** A share channel's remote config: whether it is on and the app key it shares with. */
data class ShareRemoteConfig(val enabled: Boolean, val appKey: String?)
