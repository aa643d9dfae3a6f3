package com.valreria.evdanix.auth

/** The speech feature's launch data: the key and token of the speech service. */
data class AudioLaunchInfo(val config: Config? = null)
