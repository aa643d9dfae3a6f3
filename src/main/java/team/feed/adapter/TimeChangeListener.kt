/*
 * Callback interface receiving a timestamp when a time change is reported.
 */
package team.feed.adapter

interface TimeChangeListener {
    fun onTimeChanged(timestamp: Long)
}
