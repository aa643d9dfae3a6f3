/*
 * A Room database reached through one process-wide instance, built on the first getInstance call
 * from the application context. Its DAOs serve the routes, the space lists and the tree cache.
 */
package com.bytedance.ee.bear.wikiv2.wikitreev2.widget.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ss.android.lark.LarkApplication;

import wiki.tree.cache.EldeVikDao;
import wiki.tree.cache.EldeVikManager;
import wiki.tree.cache.SpaceListDao;
import wiki.tree.cache.WikiRouteDao;

/**
 * The wiki's local cache: the recently opened routes and the cached space lists. Its tables are
 * made by WikiDatabase_Impl (Room finds it by that name).
 */
public abstract class WikiDatabase extends RoomDatabase {
    public static final String NAME = "wiki_tree.db";

    private static volatile WikiDatabase instance;

    public static WikiDatabase getInstance() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // instance, and the second check stops two threads from building two databases.
        if (instance == null) {
            synchronized (WikiDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(LarkApplication.getInstance(), WikiDatabase.class, NAME).build();
                }
            }
        }
        return instance;
    }

    public abstract WikiRouteDao routeDao();

    public abstract SpaceListDao spaceListDao();

    /** The cached wiki tree: its nodes, list references and roots. */
    public abstract EldeVikManager treeNodeDao();

    /** The cached trees of the sidebar's virtual roots, kept in the tree cache. */
    public EldeVikDao eldeVikDao() {
        // A new wrapper over treeNodeDao() is made on every call.
        return new EldeVikDao(treeNodeDao());
    }
}
