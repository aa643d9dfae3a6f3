/*
 * Builds request ID strings from a random UUID and the current time.
 */
package request.id

import java.util.UUID

/**
 * RequestId 生成器
 */
object RequestIdGenerator {
    fun generate(): String {
        // Format: 36-character UUID, underscore, epoch milliseconds.
        return UUID.randomUUID().toString() + "_" + System.currentTimeMillis()
    }
}
