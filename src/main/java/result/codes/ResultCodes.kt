/*
 * Two fixed integer code lists; each SUBSET_CODES entry also appears in ALL_CODES.
 */
package result.codes

object ResultCodes {

    /**
     * Not sorted: 109 precedes 106.
     */
    val ALL_CODES: List<Int> = listOf(
        100,
        101,
        102,
        103,
        104,
        105,
        109,
        106,
        107,
        108,
        110,
        111,
    )

    val SUBSET_CODES: List<Int> = listOf(
        100,
        101,
        102,
        103,
        108,
        110,
    )
}
