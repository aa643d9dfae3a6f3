/*
 * Callback trio that a tracker invokes with itself as the target.
 */
package ui.gesture

interface TransformListener<T> {
    fun onTransformBegin(target: T)
    fun onTransformUpdate(target: T)
    fun onTransformEnd(target: T)
}
