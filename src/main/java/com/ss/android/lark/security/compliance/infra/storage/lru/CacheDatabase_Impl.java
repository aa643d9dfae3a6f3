/*
 * Builds the cache's SQLite database by hand: the open helper creates one table at schema version
 * 1, the invalidation tracker watches that table, and cacheDao hands out one DAO bound to the same
 * helper.
 */
package com.ss.android.lark.security.compliance.infra.storage.lru;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import webres.cache.CacheDao;

/**
 * The cache's table and DAO, in the form Room's builder looks for. Every entry is in group 0 (the
 * entries carry no group of their own).
 */
public final class CacheDatabase_Impl extends CacheDatabase {
    static final String TABLE = "cache_entry";
    private volatile CacheDao dao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // The key column is UNIQUE, which lets CacheDaoImpl's replacing insert swap out an
                // entry with the same key; group_id defaults to 0 because no write sets it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `" + TABLE + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`key` TEXT NOT NULL UNIQUE, `value` TEXT NOT NULL, `access_time` INTEGER NOT NULL, "
                        + "`group_id` INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Any version change drops the table and creates it again, so all cached entries
                // are lost.
                db.execSQL("DROP TABLE IF EXISTS `" + TABLE + "`");
                onCreate(db);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Starts Room's invalidation tracking on the database just opened.
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLE);
    }

    @Override
    public void clearAllTables() {
        // Empties the table but keeps it.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + TABLE + "`");
    }

    @Override
    public CacheDao cacheDao() {
        // Double-checked locking on a volatile field, so threads racing on first use still get a
        // single CacheDaoImpl.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new CacheDaoImpl(getOpenHelper());
                }
            }
        }
        return dao;
    }
}
