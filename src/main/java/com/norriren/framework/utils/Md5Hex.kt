@file:JvmName("Md5Hex")

package com.norriren.framework.utils

import java.security.MessageDigest

/**
 * The MD5 digest of these bytes in lower-case hex, 32 characters.
 */
fun ByteArray.md5ByteToHex(): String =
    MessageDigest.getInstance("MD5").digest(this).joinToString("") { "%02x".format(it) }
