/*
 * Holds the latest cache snapshot of a table page, which is null until setCacheSnapshot is called.
 * A snapshot is a read-only copy of the block list it was made from.
 */
package com.bytedance.ee.bear.renvilix.chameleon.render.cache;

import app.renvilix.cache.RenvilixCacheBlockKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A table page's cache, as its render reads it: the snapshot of the blocks cached on the device (set once the cache is read). */
public class RenvilixCacheAbility {
    /** The cached blocks, in the order the page shows them. */
    public static class CacheSnapshot {
        private final List<RenvilixCacheBlockKey> blocks;

        public CacheSnapshot(List<RenvilixCacheBlockKey> blocks) {
            // Copying first means later changes to the caller's list don't reach the snapshot.
            this.blocks = Collections.unmodifiableList(new ArrayList<>(blocks));
        }

        public List<RenvilixCacheBlockKey> getBlocks() {
            return blocks;
        }

        /** The first cached block, or null when none is cached. */
        public RenvilixCacheBlockKey getFirstBlock() {
            return blocks.isEmpty() ? null : blocks.get(0);
        }
    }

    /**
     * Volatile, so a snapshot set on one thread is seen by readers on another.
     */
    private volatile CacheSnapshot cacheSnapshot;

    public CacheSnapshot getCacheSnapshot() {
        return cacheSnapshot;
    }

    public void setCacheSnapshot(CacheSnapshot snapshot) {
        this.cacheSnapshot = snapshot;
    }
}
