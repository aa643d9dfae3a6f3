/*
 * Static registry of mounted blocks keyed by token. MOUNTED is read and written only under the
 * class lock; the preload and trace maps are concurrent maps used without it. releaseBlock and
 * destroyBlock both end in unmount, which disposes the block's lifecycle listener and reports
 * onDestroyed once.
 */
package com.norriren.component.blockit;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.block4.BlockConfig;
import com.norriren.component.blockit.core.BlockCore;
import com.norriren.component.blockit.core.BlockMountParams;
import com.norriren.component.blockit.data.BlockLaunchType;
import com.norriren.component.blockit.entity.BlockEntity;
import com.norriren.component.openplatform.api.entity.BlockDataSourceType;
import com.ss.android.lark.evbevex.trace.OPTrace;
import com.ss.android.lark.log.Log;

import datasource.BlockDataProvider;
import openplatform.container.OpenPlatformContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Mounts blocks into their slots and keeps them by token until they are released or destroyed.
 * A mount makes the block's core and container, binds them to the status listener and reports the
 * block ready; its pause and resume go through {@link BlockitLifecycle}. No JS runtime runs here.
 */
public final class BlockitApi {
    private static final String TAG = "BlockitApi";
    public static final String ERROR_INVALID_PARAM = "invalid_param";

    private static final class MountedBlock {
        final BlockCore core;
        final BlockEventCallback callback;

        MountedBlock(BlockCore core, BlockEventCallback callback) {
            this.core = core;
            this.callback = callback;
        }
    }

    private static final Map<Long, MountedBlock> MOUNTED = new HashMap<>();
    private static final Map<String, BlockEntity> PRELOADED = new ConcurrentHashMap<>();
    private static final Map<String, OPTrace> TRACE_PARENTS = new ConcurrentHashMap<>();
    /**
     * Starts at 1 and advances only inside the synchronized mountBlock, so each successful mount
     * gets a new token and 0 is never issued.
     */
    private static long nextToken = 1;

    private BlockitApi() {
    }

    /** Keeps the entities by block type, so that their first mount finds them ready. */
    public static void preloadBlocks(List<BlockEntity> entities) {
        for (BlockEntity entity : entities) {
            // Entities without a type are skipped; a later entity of the same type replaces the
            // earlier one.
            if (entity.getBlockTypeID() != null) {
                PRELOADED.put(entity.getBlockTypeID(), entity);
            }
        }
    }

    public static boolean isPreloaded(String blockTypeId) {
        // The null check comes first because ConcurrentHashMap rejects null keys with a
        // NullPointerException.
        return blockTypeId != null && PRELOADED.containsKey(blockTypeId);
    }

    public static void linkTrace(OPTrace parent, OPTrace child) {
        if (parent != null && child != null) {
            // Keyed by the child's tracing id, so linking the same child again replaces its
            // parent; a null on either side does nothing.
            TRACE_PARENTS.put(child.getTracingID(), parent);
        }
    }

    public static OPTrace getLinkedTrace(OPTrace child) {
        return child == null ? null : TRACE_PARENTS.get(child.getTracingID());
    }

    /** Mounts the block; returns its token, or null when the config names no block to launch. */
    public static synchronized Long mountBlock(BlockConfig config) {
        BlockEventCallback callback = config.statusListener;
        BlockMountParams params = config.containerBundle;
        // The core is made before validation so that onLaunchError has one to report; without
        // params it gets a trace of its own.
        BlockCore core = new BlockCore(params != null ? params.getTrace() : new OPTrace(UUID.randomUUID().toString()));
        // Launching by ID only needs a non-empty id; any other launch type, or none, needs an
        // ENTITY provider holding a BlockEntity.
        if (config.launchType == BlockLaunchType.ID ? TextUtils.isEmpty(config.id) : findEntity(config) == null) {
            Log.e(TAG, "mount without a block to launch: " + config.launchType);
            if (callback != null) {
                callback.onLaunchError(ERROR_INVALID_PARAM, "no block to launch by " + config.launchType, core);
            }
            return null;
        }
        // Taken only after validation, so a failed mount uses no token.
        long token = nextToken++;
        OpenPlatformContainer container = new OpenPlatformContainer();
        if (params != null) {
            container.getAppContext().putExtra("startParams", params.getExtras());
        }
        // Only resume and pause reach BlockitLifecycle, under this block's token; other events are
        // ignored, as are tokens with no registered listener.
        core.lifecycleListener = event -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                BlockitLifecycle.resume(token);
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                BlockitLifecycle.pause(token);
            }
        };
        core.launchListener = () -> core.launched = true;
        // Stored before the callbacks run, so isMounted is already true inside them; the callbacks
        // also run while this thread holds the class lock.
        MOUNTED.put(token, new MountedBlock(core, callback));
        if (callback != null) {
            callback.onCoreReady(core);
            callback.onContainerBound(container, token, core);
            callback.onReady();
            callback.onContentReady(core);
        }
        return token;
    }

    public static void releaseBlock(Long token) {
        unmount(token);
    }

    public static void destroyBlock(Long token) {
        unmount(token);
    }

    public static synchronized boolean isMounted(Long token) {
        return MOUNTED.containsKey(token);
    }

    private static BlockEntity findEntity(BlockConfig config) {
        for (BlockDataProvider<?> provider : config.blockInfos) {
            // The first provider of type ENTITY whose data is a BlockEntity wins; providers of
            // that type holding other data are passed over.
            if (provider.getType() == BlockDataSourceType.ENTITY && provider.getData() instanceof BlockEntity) {
                return (BlockEntity) provider.getData();
            }
        }
        return null;
    }

    private static void unmount(Long token) {
        MountedBlock block;
        synchronized (BlockitApi.class) {
            // Removed under the lock, while dispose and onDestroyed run outside it; a second call
            // for the same token finds nothing and returns.
            block = MOUNTED.remove(token);
        }
        if (block == null) {
            return;
        }
        BlockitLifecycle.dispose(token);
        if (block.callback != null) {
            block.callback.onDestroyed(block.core);
        }
    }
}
