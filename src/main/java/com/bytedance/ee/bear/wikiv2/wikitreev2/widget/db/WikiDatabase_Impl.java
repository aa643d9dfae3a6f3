/*
 * Describes the wiki cache database for Room: the three tables declared here, the tree tables
 * whose names and CREATE statements come from EldeVikManagerImpl, the open helper, the change
 * tracker and the DAOs. createOpenHelper's callback creates every table on first open. On a
 * version rise it drops all of them and creates them again, and on each open it starts change
 * tracking. TABLES is read by the upgrade drop, the tracker and clearAllTables, so a new table
 * belongs there as well as in a CREATE list. Each DAO getter makes its DAO once per database
 * object and hands the same one back after that.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import wiki.tree.cache.EldeVikManager;
import wiki.tree.cache.EldeVikManagerImpl;
import wiki.tree.cache.SpaceListDao;
import wiki.tree.cache.SpaceListDaoImpl;
import wiki.tree.cache.WikiRouteDao;
import wiki.tree.cache.WikiRouteDaoImpl;

/**
 * The wiki database's tables and DAOs, in the form Room's builder looks for (the database class's
 * name with "_Impl"). A schema change bumps VERSION; the old cache is then dropped and made anew.
 */
public final class WikiDatabase_Impl extends WikiDatabase {
    /**
     * Handed to the open helper's Callback. When this number is above the one stored on disk,
     * onUpgrade runs and the cached data is thrown away rather than migrated.
     */
    static final int VERSION = 2;
    /**
     * A table missing from this list is neither dropped on upgrade, nor emptied by clearAllTables,
     * nor watched by the tracker. The last three names must name the tables that
     * EldeVikManagerImpl.CREATE makes.
     */
    private static final String[] TABLES = {"t_wiki_route_table", "t_wiki_space", "t_wiki_space_list_ref",
        EldeVikManagerImpl.NODE_TABLE, EldeVikManagerImpl.REF_TABLE, EldeVikManagerImpl.ROOT_TABLE};
    /**
     * Holds only the statements for this file's three tables. IF NOT EXISTS lets onCreate run
     * again safely, for example after onUpgrade has dropped the tables.
     */
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `t_wiki_route_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wiki_token` TEXT, `obj_token` TEXT, `obj_type` INTEGER NOT NULL, `in_space` INTEGER NOT NULL, `access_time` INTEGER NOT NULL, `log_id` TEXT)",
        "CREATE TABLE IF NOT EXISTS `t_wiki_space` (`space_id` TEXT NOT NULL, `space_name` TEXT, `description` TEXT, `space_icon` TEXT, `tenant_id` TEXT, `cover_origin` TEXT, `cover_thumbnail` TEXT, `cover_key` TEXT, `cover_is_graph_dark` INTEGER NOT NULL, `cover_color_value` TEXT, `root_token` TEXT, `space_type` INTEGER NOT NULL, `wiki_scope` INTEGER NOT NULL, `is_star` INTEGER NOT NULL, `browse_time` TEXT, `owner_perm_type` INTEGER NOT NULL, `open_sharing` INTEGER NOT NULL, `tag_type` INTEGER NOT NULL, `tag_value` TEXT, `icon_info` TEXT, PRIMARY KEY(`space_id`))",
        "CREATE TABLE IF NOT EXISTS `t_wiki_space_list_ref` (`space_id` TEXT NOT NULL, `space_list_type` INTEGER NOT NULL, `space_type_id` TEXT, `space_class_id` TEXT, PRIMARY KEY(`space_id`, `space_list_type`, `space_type_id`, `space_class_id`))",
    };

    /**
     * volatile so that the double-checked getters below hand other threads a fully built DAO, not
     * a half-made one.
     */
    private volatile WikiRouteDao routeDao;
    private volatile SpaceListDao spaceListDao;
    private volatile EldeVikManager treeNodeDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // One callback serves creation, upgrade and open. All three lean on TABLES and the CREATE
        // lists, so the schema lives in one place.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(VERSION) {
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // This module's own tables are created first, then the tree tables, all within the
                // one onCreate call.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
                for (String sql : EldeVikManagerImpl.CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(@NonNull SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Every listed table is dropped, tree tables included, so the onCreate below
                // starts with an empty schema at the new version.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // Building the tables again through onCreate keeps upgrade and first install on
                // the same statements.
                onCreate(db);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Hooks Room's change tracking to this connection, so observers of TABLES hear of
                // writes made through it.
                internalInitInvalidationTracker(db);
            }
        };
        // Keeps the helper factory and database file name that Room's configuration chose.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches exactly TABLES. A table left out of that array never tells its
        // observers when it changes.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Only rows are removed, and the tables stay.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        // All deletes share one transaction. If any delete throws, setTransactionSuccessful is
        // skipped and endTransaction rolls every table back.
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public WikiRouteDao routeDao() {
        // Double-checked: the lock is taken only while the DAO is still null, and the second check
        // stops two threads from making two DAOs. The two getters below follow the same pattern.
        if (routeDao == null) {
            synchronized (this) {
                if (routeDao == null) {
                    routeDao = new WikiRouteDaoImpl(this);
                }
            }
        }
        return routeDao;
    }

    @Override
    public SpaceListDao spaceListDao() {
        if (spaceListDao == null) {
            synchronized (this) {
                if (spaceListDao == null) {
                    spaceListDao = new SpaceListDaoImpl(this);
                }
            }
        }
        return spaceListDao;
    }

    @Override
    public EldeVikManager treeNodeDao() {
        if (treeNodeDao == null) {
            synchronized (this) {
                if (treeNodeDao == null) {
                    treeNodeDao = new EldeVikManagerImpl(this);
                }
            }
        }
        return treeNodeDao;
    }
}
