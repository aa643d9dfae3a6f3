package readstate.result

import com.ss.android.lark.readstate.impl.detail.ReadStateItem

/**
 * As a data class, equals and hashCode cover every field, including both lists, so two results
 * with equal contents compare equal.
 */
public data class ShowReadStateResult(private val readList: MutableList<ReadStateItem>,
                                      private val unreadList: List<ReadStateItem>,
                                      private var readCount: Int,
                                      private val unReadCount: Int,
                                      private val showSearchBox: Boolean, /*是否展示搜索框*/
                                      private val showLimit: Boolean, /*是否展示读取上限*/
                                      private val columnCount: Int, /*展示列数*/
                                      private val readCursor: String?,
                                      private val unReadCursor: String?,
                                      private val showReadCount: Boolean) /*展示读取人数*/ {

    public final fun getColumnCount(): Int {
        return columnCount
    }

    public final fun getReadCount(): Int {
        return readCount
    }

    public final fun getReadCursor(): String? {
        return readCursor
    }

    /**
     * This returns the held mutable list itself, so changes made through it show up in this result
     * and in anything else holding the same list.
     */
    public final fun getReadList(): MutableList<ReadStateItem> {
        return readList
    }

    public final fun getShowReadCount(): Boolean {
        return showReadCount
    }

    public final fun getShowSearchBox(): Boolean {
        return showSearchBox
    }

    public final fun getUnReadCount(): Int {
        return unReadCount
    }

    /**
     * The cursors are nullable. The unread cursor is kept separately from the read cursor, so each
     * list can be paged on its own.
     */
    public final fun getUnReadCursor(): String? {
        return unReadCursor
    }

    public final fun getUnreadList(): List<ReadStateItem> {
        return unreadList
    }
}
