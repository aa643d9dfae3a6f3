/*
 * Only the corner differs from the base: 20 dp instead of 8.
 */
package chat.bubble4

/** An audio message's bubble: a pill around the play line. */
class AudioBubbleStyle : BubbleStyleBase() {
    override val cornerRadiusDp: Float
        get() = 20f
}
