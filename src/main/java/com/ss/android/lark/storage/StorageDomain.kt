package com.ss.android.lark.storage

/**
 * A named storage space, optionally inside a parent space.
 */
class StorageDomain(val parent: StorageDomain?, val name: String) {
    constructor(name: String) : this(null, name)

    /** The domain's own name, which [StorageDomain] (name) takes to make it again. */
    val domainName: String get() = name
}
