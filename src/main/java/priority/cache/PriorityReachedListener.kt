/*
 * Callback for a change in the priority reached flag, given its new value.
 */
package priority.cache

interface PriorityReachedListener {

    fun onReachedChanged(reached: Boolean)
}
