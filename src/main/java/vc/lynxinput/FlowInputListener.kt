/*
 * Callback receiving each visibility change of the flow input.
 */
package vc.lynxinput

interface FlowInputListener {
    fun onChange(inputVisible: Boolean)
}
