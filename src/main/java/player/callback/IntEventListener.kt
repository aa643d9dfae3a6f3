/*
 * Listener contract for events that carry two integers, a key and a value.
 */
package player.callback

/**
 * FileName: IntEventListener
 *
 */
interface IntEventListener
{
    fun onIntEvent (key: Int, value: Int)
}
