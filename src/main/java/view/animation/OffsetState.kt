/*
 * Mutable holder for a visibility flag and x/y offsets, initially hidden at zero.
 */
package view.animation

class OffsetState {
    var visible = false
    var offsetX = 0f
    var offsetY = 0f
}
