/*
 * Serves twelve picker positions as the values 12, 1, 2 … 11, so position 0 shows 12; indexOf maps
 * a value back by turning 12 into position 0.
 */
package ui.picker

class TwelveItemSource : IndexedItemSource {
    override val label: String
        get() = "12"

    override val size: Int
        get() = 12

    override fun getItem(index: Int): Int {
        return if (index == 0) {
            12
        } else if (index in 0 until size) {
            index
        } else {
            // Any index outside 0..11 yields 0.
            0
        }
    }

    override fun indexOf(`object`: Any?): Int {
        val value = (`object` as Number).toInt()
        return normalizeIndex(value)
    }

    fun normalizeIndex(value: Int): Int = if (value == 12) 0 else value
}
