/*
 * Central model behind native view lists. Containers fill it with setRecords and setGroups,
 * adapters flatten it into rows through groupPositions or renderItems, and header taps flip
 * collapsed ids here before the adapter reads the rows again. Records are looked up by id, groups
 * by index path or header id.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common

import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupMeta
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.uikit.GroupHeaderData

/**
 * A native view's records (by id, in order) and, for a grouped view, its group tree and which groups are
 * collapsed. A group's record that isn't loaded yet reads as null. Rows: a grouped view lists each group's
 * header, then (unless collapsed) its sub-groups or records; an ungrouped one lists its records.
 */
class RenderSource<T : RecordData> {
    /**
     * Insertion-ordered, so an ungrouped view lists records in the order given; putRecord on an
     * existing id replaces the record but keeps its place.
     */
    private val records = LinkedHashMap<String, T>()
    private var groups: List<RenderGroup> = emptyList()
    /**
     * Cleared by neither setGroups nor setRecords, so a group stays collapsed across rebinds with
     * the same header id.
     */
    private val collapsedIds = HashSet<String>()

    var groupMeta: GroupMeta = GroupMeta(0)
        private set

    fun setRecords(list: List<T>) {
        records.clear()
        // A repeated id keeps its first position and its last record.
        list.forEach { records[it.id] = it }
    }

    fun putRecord(record: T) {
        records[record.id] = record
    }

    /** Groups the view: [levels] group levels; a header has no sub-groups at the last level. */
    fun setGroups(groups: List<RenderGroup>, levels: Int) {
        this.groups = groups
        groupMeta = GroupMeta(if (groups.isEmpty()) 0 else levels)
        fun walk(list: List<RenderGroup>, depth: Int): Unit = list.forEach {
            // depth starts at 1: with levels 2, top groups get false and their children true;
            // deeper groups get false.
            it.header.lastLevelGroup = depth == levels
            walk(it.children, depth + 1)
        }
        walk(groups, 1)
    }

    fun getRecordById(id: String?): T? = id?.let { records[it] }

    fun getGroupData(id: String?): T? = getRecordById(id)

    fun getGroupHeader(id: String?): GroupHeaderData? = id?.let { find(groups, it)?.header }

    /**
     * An empty path, as in an ungrouped view, gives null.
     */
    fun getGroupHeaderAt(position: GroupPosition): GroupHeaderData? = groupAt(position.groupPath)?.header

    fun isGroupCollapsed(id: String?): Boolean = id != null && id in collapsedIds

    fun isGroupCollapsed(position: GroupPosition): Boolean = isGroupCollapsed(getGroupHeaderAt(position)?.id)

    fun setGroupCollapsed(id: String, collapsed: Boolean) {
        if (collapsed) collapsedIds.add(id) else collapsedIds.remove(id)
    }

    fun getGroupDataAt(position: GroupPosition): T? {
        if (!position.isRecord) return null
        // Example: position ([], 2) reads the third record id in insertion order; ([1], 0) reads
        // the first id of top group 1. An out-of-range index gives null.
        val ids = if (position.groupPath.isEmpty()) records.keys.toList() else groupAt(position.groupPath)?.recordIds
        return getRecordById(ids?.getOrNull(position.recordIndex))
    }

    fun getRecordAt(position: GroupPosition): T? = getGroupDataAt(position)

    /** The rows, as group positions. */
    fun groupPositions(): List<GroupPosition> = rows().map { it.first }

    /** The rows, as render items. */
    fun renderItems(): List<RenderItem> = rows().map { (position, id) ->
        RenderItem(id, if (position.isGroupHeader) RenderItem.TYPE_GROUP_HEADER else RenderItem.TYPE_RECORD)
    }

    private fun rows(): List<Pair<GroupPosition, String?>> {
        val out = ArrayList<Pair<GroupPosition, String?>>()
        if (groups.isEmpty()) {
            // Ungrouped rows all use an empty path with the record's index.
            records.keys.forEachIndexed { i, id -> out.add(GroupPosition(IntArray(0), i) to id) }
            return out
        }
        walkChildren(groups, IntArray(0), out)
        return out
    }

    private fun walkChildren(list: List<RenderGroup>, path: IntArray, out: MutableList<Pair<GroupPosition, String?>>) {
        list.forEachIndexed { i, group ->
            val groupPath = path + i
            out.add(GroupPosition(groupPath, -1) to group.header.id)
            // A collapsed group keeps its header row but hides everything under it.
            if (!isGroupCollapsed(group.header.id)) {
                // Sub-groups win: a group with children never lists its own recordIds.
                if (group.children.isNotEmpty()) {
                    walkChildren(group.children, groupPath, out)
                } else {
                    group.recordIds.forEachIndexed { r, id -> out.add(GroupPosition(groupPath, r) to id) }
                }
            }
        }
    }

    /**
     * Example: path [1, 0] is groups[1].children[0]; any out-of-range index gives null.
     */
    private fun groupAt(path: IntArray): RenderGroup? {
        var list = groups
        var group: RenderGroup? = null
        for (i in path) {
            group = list.getOrNull(i) ?: return null
            list = group.children
        }
        return group
    }

    /**
     * Depth-first: the first header with a matching id wins.
     */
    private fun find(list: List<RenderGroup>, id: String): RenderGroup? {
        for (group in list) {
            if (group.header.id == id) return group
            find(group.children, id)?.let { return it }
        }
        return null
    }
}
