/*
 * Callback contract that receives each capacity resize event passed to it.
 */
package torbetro.capacity

interface CapacityListener {

    fun onCapacityChanged(event: CapacityResizeEvent)
}
