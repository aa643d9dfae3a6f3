/*
 * getInstance returns one shared instance, and the concurrent map lets threads find and register
 * tables at the same time.
 */
package app.registry2

import tablemodel.CardItem2
import java.util.concurrent.ConcurrentHashMap

/** The linked tables built so far, by table id, so that the link fields pointing at one table share it. */
class AppRegistry {
    private val tables = ConcurrentHashMap<String, CardItem2>()

    fun find(tableId: String): CardItem2? = tables[tableId]

    /** Keeps [table] under its table id (the empty string when it has none). */
    fun register(table: CardItem2) {
        // A later table with the same id, or another table with no id, replaces the one kept
        // before.
        tables[table.tableId ?: ""] = table
    }

    companion object {
        private val instance = AppRegistry()

        @JvmStatic
        fun getInstance(): AppRegistry = instance
    }
}
