/*
 * Supplies the guide's content as string lists (titles, images, buttons, steps and more) plus
 * flags for dismissing, cancelling, skipping and visibility. The lists are declared mutable.
 */
package app.monitor7

/** What the guide shows and how it may be left. */
interface GuideConfig2 {
    fun getTitles(): MutableList<String>
    fun getSubtitles(): MutableList<String>
    fun getImageUrls(): MutableList<String>
    fun isDismissible(): Boolean
    fun getActions(): MutableList<String>
    fun getButtons(): MutableList<String>
    fun getTags(): MutableList<String>
    fun isCancelable(): Boolean
    fun getHints(): MutableList<String>
    fun isVisible(): Boolean
    fun isSkippable(): Boolean
    fun getSteps(): MutableList<String>
    fun getLinks(): MutableList<String>
}
