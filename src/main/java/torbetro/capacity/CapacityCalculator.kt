/*
 * Maps a starting capacity and one resize event to a new capacity.
 */
package torbetro.capacity

interface CapacityCalculator {

    fun calculate(initialCapacity: Int, event: CapacityResizeEvent): Int
}
