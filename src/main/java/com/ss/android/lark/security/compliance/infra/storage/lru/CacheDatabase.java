/*
 * Declares the database's single DAO accessor; CacheDatabase_Impl supplies the table, the open
 * helper and the DAO itself.
 */
package com.ss.android.lark.security.compliance.infra.storage.lru;

import androidx.room.RoomDatabase;

import webres.cache.CacheDao;

/**
 * A least-recently-used key-value cache in SQLite: one table of entries with their access time.
 * Its table is made by CacheDatabase_Impl (Room's builder finds it by that name).
 */
public abstract class CacheDatabase extends RoomDatabase {
    public abstract CacheDao cacheDao();
}
