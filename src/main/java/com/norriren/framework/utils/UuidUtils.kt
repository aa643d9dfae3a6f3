/*
 * Returns a random version-4 UUID from the platform generator.
 */
package com.norriren.framework.utils

import java.util.UUID

object UuidUtils {
    @JvmStatic
    fun randomUuid(): UUID = UUID.randomUUID()
}
