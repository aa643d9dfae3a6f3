package com.ss.android.lark.export

/** The parameter that a card event carries to a card listener; each listener reads what it needs. */
open class CacheCleaner
