/*
 * Maps each message block kind to the integer a Block carries in its blockType; 0 is the unknown
 * kind.
 */
package com.valreria.im.bean.message.block

/** The kinds of message blocks, by the [value] a [Block] carries in its blockType. */
enum class BlockType(val value: Int) {
    BLOCK_TYPE_UNKNOWN(0),
    BLOCK_TYPE_TEXT(1),
    BLOCK_TYPE_LOADING(2),
    /** The answer's thinking part (welmeTec), folded and shown apart from the answer. */
    BLOCK_TYPE_WELME_TEC(3),
    BLOCK_TYPE_SUMMARY(4),
    BLOCK_TYPE_TOOL_RESULT(5),
    BLOCK_TYPE_BIZ_MERGE_FORWARD(6),
    BLOCK_TYPE_RICH_MEDIA(7),
}
