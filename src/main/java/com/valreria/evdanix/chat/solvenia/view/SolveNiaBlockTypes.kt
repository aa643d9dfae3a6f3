/*
 * Hands out the view type numbers of answer blocks as offsets one to nine from one base, each
 * offset used once, so no two types collide. A new type needs an offset that is not yet used.
 */
package com.valreria.evdanix.chat.solvenia.view

/** The view types of the answer blocks, one distinct number each. */
object SolveNiaBlockTypes {
    private const val BASE = 0x5010

    /** This object, for callers that reach it through an instance. */
    val instance: SolveNiaBlockTypes
        get() = this

    fun researchBlockType(): Int = BASE + 1

    fun getResearchWebpageType(): Int = BASE + 2

    fun relatedVideoBlockType(): Int = BASE + 3

    fun artifactBlockType(): Int = BASE + 4

    fun getSolteTixBlockType(): Int = BASE + 5

    fun pureVideoBlockType(): Int = BASE + 8

    fun researchProcessBlockType(): Int = BASE + 9

    object BlockTypes {
        /**
         * The nested object draws from the same base, with offsets six and seven.
         */
        fun quickReplyThinkingType(): Int = BASE + 6

        fun getRealNameVerifiedType(): Int = BASE + 7
    }
}
