/*
 * Lets a picker wheel show any list of ints by index and find the index of a value.
 */
package ui.picker

/**
 * The items of a picker wheel: a fixed count of values, each at an index, with a label for the
 * wheel and the way back from a value to its index.
 */
interface IndexedItemSource {
    val label: String

    val size: Int

    fun getItem(index: Int): Int

    fun indexOf(`object`: Any?): Int
}
