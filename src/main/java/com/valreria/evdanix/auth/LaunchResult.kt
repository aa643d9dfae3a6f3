package com.valreria.evdanix.auth

/** The state of a feature's launch for this user: its status code (2: launched) and its data. */
data class LaunchResult<T>(val status: Int, val data: T? = null)
