package com.ss.android.lark.readstate.impl.detail

/** One reader in a message's read-state detail (read or unread list). */
class ReadStateItem
