/*
 * A mutable holder of one option's fields, all defaulting to empty text, false or zero until set.
 */
package app.screenshare.model

/** One entry of a [ContentList]: an option with its action, state and counts. */
class ContentInfo2 {
    var title: String = ""
    var subtitle: String = ""
    var source: String = ""
    var enabled: Boolean = false
    var visible: Boolean = false
    var key: String = ""
    var pages: String = ""
    var width: Int = 0
    var height: Int = 0
}
