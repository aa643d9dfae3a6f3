/*
 * A mutable accumulator filled during one walk: names and entries are appended in visit order, and
 * label, index and total stay null or zero until set.
 */
package app.screenshare.model

/**
 * What a card's rich text holds, gathered in one walk: its texts in order, its option entries, the
 * action of its button (the label) and the pick limits of its select (index and total).
 */
class ContentList {
    var label: String? = null
    var index: Int = 0
    var total: Int = 0
    val names: MutableList<String> = ArrayList()
    val entries: MutableList<ContentInfo2> = ArrayList()

    fun addName(name: String) {
        names.add(name)
    }

    fun addEntry(entry: ContentInfo2) {
        entries.add(entry)
    }
}
