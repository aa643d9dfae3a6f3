/*
 * Narrows a named selection by the given properties; an empty selection stays empty.
 */
package result3

import kotlin.reflect.KProperty1

/**
 * 表示结果及结果组合的筛选条件
 */
sealed class Selection {

    /**
     * 指定某些特性
     */
    fun withProperties(vararg properties: KProperty1<*, *>): Selection {
        return when (this) {
            is EmptySelection -> {
                EmptySelection
            }

            is NamedSelection -> {
                val prefix = this.prefix
                // Prefix "p" with properties a and b yields "p_a,b"; with no properties it yields
                // "p_".
                val name = properties.joinToString(separator = ",", prefix = "${prefix}_") {
                    it.name
                }
                NamedSelection(name)
            }
        }
    }
}
