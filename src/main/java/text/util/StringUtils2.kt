/*
 * Returns the part of s after its last colon, so "a:b:c" gives "c" and "a:" gives an empty string.
 */
@file:JvmName("StringUtils2")

package text.util

fun substringAfterLastColon(s: String): String {
    // 查找最后一个冒号的位置
    val lastColonIndex = s.lastIndexOf(":")
    // 如果找到冒号，则返回冒号之后到字符串末尾的子字符串
    // 注意：Kotlin中使用substring(startIndex)可以自动到字符串末尾
    // 如果没有找到冒号，返回原字符串
    return if (lastColonIndex != -1) s.substring(lastColonIndex + 1) else s
}
