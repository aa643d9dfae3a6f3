/*
 * ORs the Int diff payloads together and tests bits of the result; payloads that are not Int are
 * skipped.
 */
package com.ss.android.lark.team.util

/**
 * Reads the change flags that the team lists' item binders give as diff payloads: each payload an
 * Int of bits, one bit a changed part of the row.
 */
object DiffPayloadUtil {

    /** The bits of all Int payloads together; 0 when there are none (a full bind). */
    @JvmStatic
    fun flagsOf(payloads: List<Any>): Int = payloads.fold(0) { flags, payload -> if (payload is Int) flags or payload else flags }

    /** The same as [flagsOf]. */
    @JvmStatic
    fun getDiffFlags(payloads: List<Any>): Int = flagsOf(payloads)

    /**
     * True when any bit of flag is set in flags. E.g. payloads [1, "x", 4] give 5, so hasFlag(5,
     * 4) is true and hasFlag(5, 2) is false.
     */
    @JvmStatic
    fun hasFlag(flags: Int, flag: Int): Boolean = flags and flag != 0
}
