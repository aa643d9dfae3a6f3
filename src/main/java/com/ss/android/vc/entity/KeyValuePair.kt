package com.ss.android.vc.entity

/** The role a participant holds in a meeting, keyed by its name. */
class KeyValuePair
