/*
 * Mutable width and height holder; both values start at zero.
 */
package tts.lynx.params

class LynxSize {
    var width: Float = 0F
    var height: Float = 0F
}
