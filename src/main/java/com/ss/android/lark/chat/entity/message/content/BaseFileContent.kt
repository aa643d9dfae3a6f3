/*
 * Holds file fields fixed at construction. @JvmOverloads lets Java callers pass only leading
 * values, for example a name and size, which leaves the three flags false. FileContent extends it.
 */
package com.ss.android.lark.chat.entity.message.content

/** What file and folder messages share: the name, the size in bytes, and where the file lives. */
open class BaseFileContent @JvmOverloads constructor(
    private val name: String? = null,
    private val size: Long = 0,
    private val fromDrive: Boolean = false,
    private val lanTransfer: Boolean = false,
    private val sender: Boolean = false,
) {
    fun getName(): String? = name
    fun getSize(): Long = size
    fun isFromDrive(): Boolean = fromDrive
    fun isLanTransfer(): Boolean = lanTransfer
    fun isSender(): Boolean = sender
}
