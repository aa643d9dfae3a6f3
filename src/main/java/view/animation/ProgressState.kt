/*
 * Mutable holder for an index, enabled flag and progress, defaulting to 0, false, 0f.
 */
package view.animation

class ProgressState {
    var index = 0
    var enabled = false
    var progress = 0f
}
