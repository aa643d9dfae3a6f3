/*
 * Maps a small integer index to Android color resource IDs drawn from parallel twelve-entry
 * tables, so one index picks the same position in every table. The tables follow one order by
 * resource name: C, R, O, Y, G, T, B, W, I, P, V, then an N entry last. Each public getter passes
 * the caller's index through pickColor or pickRow, and both fall back to index 6 when the index is
 * out of range. The values returned are R.color resource IDs rather than resolved colors. Only the
 * shade table is handed out whole, and it has no bounds handling.
 */
package ui.colortoken

import com.ss.android.lark.calendar_api.R

object ColorPalette2 {

    /**
     * Any index outside 0..11, including negatives, yields entry 6. For example,
     * pickColor(fg600Colors, 12) returns ud_B700. This relies on the array holding at least seven
     * entries, which every table here does.
     */
    private fun pickColor(colors: IntArray, index: Int): Int =
        if (index in colors.indices) colors[index] else colors[6]

    /**
     * Rows use the same fallback, so getTagColors(-1) returns the row at index 6, the B background
     * and text pair.
     */
    private fun pickRow(rows: Array<IntArray>, index: Int): IntArray =
        if (index in rows.indices) rows[index] else rows[6]

    /**
     * Each row holds two IDs: position 0 is a tag background and position 1 is its text color. The
     * last row uses the neutral tag tokens instead of a solid hue.
     */
    private val tagBgTextPairs = arrayOf(
        intArrayOf(
            R.color.udtoken_tag_bg_carmine_solid,
            R.color.udtoken_tag_text_s_carmine
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_red_solid,
            R.color.udtoken_tag_text_s_red
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_orange_solid,
            R.color.udtoken_tag_text_s_orange
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_yellow_solid,
            R.color.udtoken_tag_text_s_yellow
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_green_solid,
            R.color.udtoken_tag_text_s_green
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_turquoise_solid,
            R.color.udtoken_tag_text_s_turquoise
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_blue_solid,
            R.color.udtoken_tag_text_s_blue
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_wathet_solid,
            R.color.udtoken_tag_text_s_wathet
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_indigo_solid,
            R.color.udtoken_tag_text_s_indigo
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_purple_solid,
            R.color.udtoken_tag_text_s_purple
        ),
        intArrayOf(
            R.color.udtoken_tag_bg_violet_solid,
            R.color.udtoken_tag_text_s_violet
        ),
        intArrayOf(
            R.color.udtoken_tag_neutral_bg_solid,
            R.color.udtoken_tag_neutral_text_normal
        )
    )
    /**
     * Differs from fg400AltColors only in the last entry, which is N400 here and N500 there.
     */
    private val fg400Colors = intArrayOf(
        R.color.ud_C400,
        R.color.ud_R400,
        R.color.ud_O400,
        R.color.ud_Y400,
        R.color.ud_G400,
        R.color.ud_T400,
        R.color.ud_B400,
        R.color.ud_W400,
        R.color.ud_I400,
        R.color.ud_P400,
        R.color.ud_V400,
        R.color.ud_N400
    )
    /**
     * Position 6 is B700 rather than the B600 used in fg600BColors. The last entry is N600, where
     * fg600AltColors has N700.
     */
    private val fg600Colors = intArrayOf(
        R.color.ud_C600,
        R.color.ud_R600,
        R.color.ud_O600,
        R.color.ud_Y600,
        R.color.ud_G600,
        R.color.ud_T600,
        R.color.ud_B700,
        R.color.ud_W600,
        R.color.ud_I600,
        R.color.ud_P600,
        R.color.ud_V600,
        R.color.ud_N600
    )
    private val fg600AltColors = intArrayOf(
        R.color.ud_C600,
        R.color.ud_R600,
        R.color.ud_O600,
        R.color.ud_Y600,
        R.color.ud_G600,
        R.color.ud_T600,
        R.color.ud_B700,
        R.color.ud_W600,
        R.color.ud_I600,
        R.color.ud_P600,
        R.color.ud_V600,
        R.color.ud_N700
    )
    private val fg400AltColors = intArrayOf(
        R.color.ud_C400,
        R.color.ud_R400,
        R.color.ud_O400,
        R.color.ud_Y400,
        R.color.ud_G400,
        R.color.ud_T400,
        R.color.ud_B400,
        R.color.ud_W400,
        R.color.ud_I400,
        R.color.ud_P400,
        R.color.ud_V400,
        R.color.ud_N500
    )
    /**
     * Every entry is the 50 shade except the last, which is N100.
     */
    private val bg50Colors = intArrayOf(
        R.color.ud_C50,
        R.color.ud_R50,
        R.color.ud_O50,
        R.color.ud_Y50,
        R.color.ud_G50,
        R.color.ud_T50,
        R.color.ud_B50,
        R.color.ud_W50,
        R.color.ud_I50,
        R.color.ud_P50,
        R.color.ud_V50,
        R.color.ud_N100
    )
    /**
     * Matches fg600NColors except in the last entry, which is N600 here and N650 there.
     */
    private val fg600BColors = intArrayOf(
        R.color.ud_C600,
        R.color.ud_R600,
        R.color.ud_O600,
        R.color.ud_Y600,
        R.color.ud_G600,
        R.color.ud_T600,
        R.color.ud_B600,
        R.color.ud_W600,
        R.color.ud_I600,
        R.color.ud_P600,
        R.color.ud_V600,
        R.color.ud_N600
    )
    private val fg600NColors = intArrayOf(
        R.color.ud_C600,
        R.color.ud_R600,
        R.color.ud_O600,
        R.color.ud_Y600,
        R.color.ud_G600,
        R.color.ud_T600,
        R.color.ud_B600,
        R.color.ud_W600,
        R.color.ud_I600,
        R.color.ud_P600,
        R.color.ud_V600,
        R.color.ud_N650
    )

    /**
     * Each row lists three shades of one family, numbered 350, 300 and 200. The G row ends at 100
     * instead, and the N row uses 600, 500 and 350.
     */
    private val shadeTable = arrayOf(
        intArrayOf(
            R.color.ud_C350,
            R.color.ud_C300,
            R.color.ud_C200
        ),
        intArrayOf(
            R.color.ud_R350,
            R.color.ud_R300,
            R.color.ud_R200
        ),
        intArrayOf(
            R.color.ud_O350,
            R.color.ud_O300,
            R.color.ud_O200
        ),
        intArrayOf(
            R.color.ud_Y350,
            R.color.ud_Y300,
            R.color.ud_Y200
        ),
        intArrayOf(
            R.color.ud_G350,
            R.color.ud_G300,
            R.color.ud_G100
        ),
        intArrayOf(
            R.color.ud_T350,
            R.color.ud_T300,
            R.color.ud_T200
        ),
        intArrayOf(
            R.color.ud_B350,
            R.color.ud_B300,
            R.color.ud_B200
        ),
        intArrayOf(
            R.color.ud_W350,
            R.color.ud_W300,
            R.color.ud_W200
        ),
        intArrayOf(
            R.color.ud_I350,
            R.color.ud_I300,
            R.color.ud_I200
        ),
        intArrayOf(
            R.color.ud_P350,
            R.color.ud_P300,
            R.color.ud_P200
        ),
        intArrayOf(
            R.color.ud_V350,
            R.color.ud_V300,
            R.color.ud_V200
        ),
        intArrayOf(
            R.color.ud_N600,
            R.color.ud_N500,
            R.color.ud_N350
        )
    )

    /**
     * Returns the table itself, not a copy, so a write by any caller changes what every later
     * caller reads. Indexing it has no fallback, so an index outside 0..11 throws.
     */
    fun getShadeTable(): Array<IntArray> = shadeTable

    /**
     * Like every single-color getter below, this returns a resource ID, and an index of 12 or -1
     * gives the same ID as index 6.
     */
    fun getBg50Color(index: Int): Int = pickColor(bg50Colors, index)

    fun getFg600BColor(index: Int): Int = pickColor(fg600BColors, index)

    fun getFg600NColor(index: Int): Int = pickColor(fg600NColors, index)

    fun getFg600Color(index: Int): Int = pickColor(fg600Colors, index)

    fun getFg400AltColor(index: Int): Int = pickColor(fg400AltColors, index)

    fun getFg600AltColor(index: Int): Int = pickColor(fg600AltColors, index)

    /**
     * The returned array is the shared row itself, with index 0 as background and index 1 as text.
     */
    fun getTagColors(index: Int): IntArray = pickRow(tagBgTextPairs, index)

    fun getFg400Color(index: Int): Int = pickColor(fg400Colors, index)
}
