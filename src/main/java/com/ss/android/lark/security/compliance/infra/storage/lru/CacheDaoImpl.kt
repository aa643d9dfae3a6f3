/*
 * Implements the cache DAO with raw SQL on the helper's writable database: reads map each row to
 * an entry in column order, and writes go by the entry's key.
 */
package com.ss.android.lark.security.compliance.infra.storage.lru

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import webres.cache.CacheDao
import webres.cache.CacheEntry

/** The cache's entries in its SQLite table (values bound as parameters). */
internal class CacheDaoImpl(private val helper: SupportSQLiteOpenHelper) : CacheDao {
    private val table = CacheDatabase_Impl.TABLE
    private val db get() = helper.writableDatabase

    /**
     * The cursor is read to its end inside use, so the list is complete before the cursor closes;
     * a query with no rows gives an empty list.
     */
    private fun read(sql: String, vararg args: Any): List<CacheEntry> =
        db.query(sql, args).use { cursor -> generateSequence { if (cursor.moveToNext()) entry(cursor) else null }.toList() }

    /**
     * The column order must match the SELECTs: id, key, value, access_time.
     */
    private fun entry(c: Cursor) = CacheEntry(c.getInt(0), c.getString(1), c.getString(2), c.getLong(3))

    /**
     * group_id is never written, so every row keeps its default of 0.
     */
    private fun values(entry: CacheEntry) = ContentValues().apply {
        put("key", entry.key)
        put("value", entry.value)
        put("access_time", entry.accessTime)
    }

    override fun findByKey(key: String): CacheEntry? =
        read("SELECT id, key, value, access_time FROM $table WHERE key = ?", key).firstOrNull()

    override fun loadByGroup(group: Int): List<CacheEntry> =
        read("SELECT id, key, value, access_time FROM $table WHERE group_id = ?", group)

    override fun getAll(): List<CacheEntry> = read("SELECT id, key, value, access_time FROM $table")

    /**
     * Ties on access_time go to the lower id: times 5 (id 2), 5 (id 1) and 9 with count 2 give id
     * 1, then id 2.
     */
    override fun loadOldest(count: Int): List<CacheEntry> =
        read("SELECT id, key, value, access_time FROM $table ORDER BY access_time ASC, id ASC LIMIT ?", count)

    override fun count(): Int = db.query("SELECT COUNT(*) FROM $table").use { if (it.moveToFirst()) it.getInt(0) else 0 }

    override fun insert(entry: CacheEntry) {
        // A row with the same key is replaced, and the replaced entry gets a new id.
        db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values(entry))
    }

    override fun update(entry: CacheEntry) {
        db.update(table, SQLiteDatabase.CONFLICT_REPLACE, values(entry), "key = ?", arrayOf(entry.key))
    }

    override fun delete(entry: CacheEntry) {
        db.delete(table, "key = ?", arrayOf(entry.key))
    }
}
