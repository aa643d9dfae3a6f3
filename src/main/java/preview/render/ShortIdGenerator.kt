/*
 * Builds a 10-character id from the leading hex digits of a random UUID.
 */
package preview.render

import java.util.UUID

/**
 * 生成短ID的工具类.
 */
object ShortIdGenerator {

    fun generateId(): String {
        val uuid = UUID.randomUUID().toString()
        return uuid.replace("-", "").substring(0, 10)
    }
}
