/*
 * Describes one segment by a fixed type and description, plus name and item lists and an index
 * that can only be written here.
 */
package segment

class SegmentRecord : SegmentBase {
    private var index = 0
    private val names: ArrayList<String> = ArrayList()
    private val items: ArrayList<Any> = ArrayList()
    private val desc: String
    private val type: String

    constructor(type: String, desc: String) : super() {
        this.type = type
        this.desc = desc
    }

    /**
     * Returns the live list itself, so callers' changes alter this record.
     */
    fun getNames(): ArrayList<String> {
        return names
    }

    fun getItems(): ArrayList<Any> {
        return items
    }

    fun getDesc(): String {
        return desc
    }

    fun getType(): String {
        return type
    }

    fun setIndex(index: Int) {
        this.index = index
    }
}
