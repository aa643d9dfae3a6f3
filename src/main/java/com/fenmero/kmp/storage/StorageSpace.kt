package com.fenmero.kmp.storage

/** A storage space that a `storage3.StorageRepository` reads and writes. */
interface StorageSpace
