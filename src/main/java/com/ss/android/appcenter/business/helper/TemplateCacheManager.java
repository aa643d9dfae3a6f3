// The workplace app center's holder of template managers: one manager per
// workplace id (and one default), each asked of the host program (Koin's TemplateManager, given the
// workplace id or null), and the block prefetch service they share.
package com.ss.android.appcenter.business.helper;

import com.ss.android.appcenter.engine.template.TemplateManager;
import com.ss.android.appcenter.preload.BlockPrefetchDataService;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide holder, created eagerly when the class loads.
 */
public final class TemplateCacheManager {
    private static final TemplateCacheManager INSTANCE = new TemplateCacheManager();

    /**
     * Filled lazily per workplace id. A null id is a valid HashMap key here and is kept apart from
     * defaultManager. So getTemplateManager(null) and getDefaultTemplateManager() give two
     * separate managers, even though both are created with null.
     */
    private final Map<String, TemplateManager> managers = new HashMap<>();
    private final BlockPrefetchDataService prefetchService = new BlockPrefetchDataService();
    private TemplateManager defaultManager;

    private TemplateCacheManager() {
    }

    public static TemplateCacheManager getInstance() {
        return INSTANCE;
    }

    public BlockPrefetchDataService getPrefetchService() {
        return prefetchService;
    }

    /**
     * Synchronized on the instance, so concurrent callers see a single default manager that is
     * created once.
     */
    public synchronized TemplateManager getDefaultTemplateManager() {
        if (defaultManager == null) {
            defaultManager = create(null);
        }
        return defaultManager;
    }

    /**
     * Synchronized on the instance, so two threads asking for the same id at the same moment get
     * one manager, created once.
     */
    public synchronized TemplateManager getTemplateManager(String workplaceId) {
        TemplateManager manager = managers.get(workplaceId);
        if (manager == null) {
            manager = create(workplaceId);
            managers.put(workplaceId, manager);
        }
        return manager;
    }

    /** Forgets the managers (a new user's workplace starts afresh). */
    public synchronized void clear() {
        // Only drops the references; the prefetch service is kept. The next request for any id, or
        // for the default, creates a new manager.
        managers.clear();
        defaultManager = null;
    }

    private static TemplateManager create(String workplaceId) {
        // Asks Koin for a TemplateManager with the workplace id as its only parameter. Whether a
        // new object comes back depends on how that definition is declared.
        return KoinJavaComponent.get(TemplateManager.class, null,
                () -> ParametersHolderKt.parametersOf(workplaceId));
    }
}
