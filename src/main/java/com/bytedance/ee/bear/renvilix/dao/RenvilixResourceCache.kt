/*
 * Stores resource rows under four ids, in either a per-instance memory map or a per-user SQLite
 * table, picked by CacheType on each read and write. The two stores never see each other's writes,
 * but deleteResource clears both. Null ids count as empty strings throughout, so null and empty
 * name the same row.
 */
package com.bytedance.ee.bear.renvilix.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bytedance.ee.bear.renvilix.dao.resourcedata.RenvilixResourceData
import com.bytedance.ee.bear.renvilix.load.cache.CacheType
import java.util.concurrent.ConcurrentHashMap

/**
 * One user's cache of table resources, each under its base token, block id, key and object token:
 * the database rows (table RenvilixResourceData, file renvilix_resource_<user>.db) and the ones kept
 * in memory for this run.
 */
class RenvilixResourceCache(context: Context, userId: String) {

    /** A read's outcome: the row found (null for none), or the error that stopped the read. */
    class ReadResult(val data: RenvilixResourceData?, val error: Throwable?)

    /**
     * Keyed by the four ids joined with one separator, built the same way in all three methods.
     */
    private val memory = ConcurrentHashMap<String, RenvilixResourceData>()
    private val helper = object : SQLiteOpenHelper(context, "renvilix_resource_$userId.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // The composite primary key allows one row per set of four ids, which the replace on
            // write relies on.
            db.execSQL(
                "CREATE TABLE $TABLE (baseToken TEXT NOT NULL, blockId TEXT NOT NULL, resKey TEXT NOT NULL, " +
                    "objToken TEXT NOT NULL, viewId TEXT, resValue TEXT, rev1 INTEGER, rev2 INTEGER, extra TEXT, " +
                    "timestamp INTEGER, deleteStrategy INTEGER, PRIMARY KEY (baseToken, blockId, resKey, objToken))"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun readResource(type: CacheType, baseToken: String?, blockId: String?, resKey: String?, objToken: String?): ReadResult {
        val args = arrayOf(baseToken.orEmpty(), blockId.orEmpty(), resKey.orEmpty(), objToken.orEmpty())
        // A memory miss returns null data without an error, just like a database miss.
        if (type == CacheType.MEMORY) return ReadResult(memory[args.joinToString("\u0000")], null)
        return try {
            // Ids are bound as query arguments, and use closes the cursor even on the early
            // return.
            helper.readableDatabase.query(TABLE, null, WHERE, args, null, null, null).use { c ->
                if (!c.moveToFirst()) return ReadResult(null, null)
                // Cursor.getInt on a NULL column is implementation-defined, so isNull is checked
                // first to keep NULL as null.
                fun str(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
                fun int(name: String) = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getInt(it) }
                val data = RenvilixResourceData().apply {
                    this.baseToken = str("baseToken")
                    this.blockId = str("blockId")
                    this.resKey = str("resKey")
                    this.objToken = str("objToken")
                    viewId = str("viewId")
                    resValue = str("resValue")
                    rev1 = int("rev1")
                    rev2 = int("rev2")
                    extra = str("extra")
                    timestamp = c.getColumnIndexOrThrow("timestamp").let { if (c.isNull(it)) null else c.getLong(it) }
                    deleteStrategy = int("deleteStrategy")
                }
                ReadResult(data, null)
            }
        } catch (e: Exception) {
            // Any failure, for example a missing column, comes back as the error with null data.
            ReadResult(null, e)
        }
    }

    /** Stores [data] in place of the row under the same ids; true once stored. */
    fun writeResource(type: CacheType, data: RenvilixResourceData): Boolean {
        if (type == CacheType.MEMORY) {
            memory[listOf(data.baseToken, data.blockId, data.resKey, data.objToken).joinToString("\u0000") { it.orEmpty() }] = data
            return true
        }
        val values = ContentValues().apply {
            // Null ids are stored as empty strings to meet the NOT NULL columns; the other columns
            // keep null as NULL.
            put("baseToken", data.baseToken.orEmpty())
            put("blockId", data.blockId.orEmpty())
            put("resKey", data.resKey.orEmpty())
            put("objToken", data.objToken.orEmpty())
            put("viewId", data.viewId)
            put("resValue", data.resValue)
            put("rev1", data.rev1)
            put("rev2", data.rev2)
            put("extra", data.extra)
            put("timestamp", data.timestamp)
            put("deleteStrategy", data.deleteStrategy)
        }
        // CONFLICT_REPLACE swaps out an existing row with the same key; -1 means the insert
        // failed.
        return helper.writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L
    }

    /** Removes the row under the ids, from memory and the database; the number of rows removed. */
    fun deleteResource(baseToken: String?, blockId: String?, resKey: String?, objToken: String?): Int {
        val args = arrayOf(baseToken.orEmpty(), blockId.orEmpty(), resKey.orEmpty(), objToken.orEmpty())
        val inMemory = if (memory.remove(args.joinToString("\u0000")) != null) 1 else 0
        // Returns the database rows deleted plus 1 when memory had the key, so a row in both
        // stores gives 2.
        return helper.writableDatabase.delete(TABLE, WHERE, args) + inMemory
    }

    private companion object {
        const val TABLE = "RenvilixResourceData"
        /**
         * Matches exactly the primary key columns, so at most one row.
         */
        const val WHERE = "baseToken = ? AND blockId = ? AND resKey = ? AND objToken = ?"
    }
}
