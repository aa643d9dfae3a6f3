package com.ss.android.lark.storage.kv.storage

import com.ss.android.lark.storage.StorageDomain

/** A key-value storage space: the domain its repos live in, kept per user or for the whole app. */
class QuavaRa(val domain: StorageDomain, val global: Boolean = false)
