package com.fenmero.kmp.storage

/** The storage library behind a `storage3.StorageQuery`. */
interface StorageBackend
