/*
 * A parameter object built in two steps: the constructor takes the four values every component
 * needs, and chained setters, each returning this, fill optional groups in any order before the
 * bundle is handed over. Getters return the stored values unchanged, so a group never set reads as
 * null, false or 0. The nested callback interface is the only channel from the component back to
 * the page. Nothing is copied or checked on the way in.
 */
package com.ss.android.lark.appcenter.component.model;

import android.content.Context;
import android.view.View;

import com.norriren.framework.apiplugin.ApiPlugin;
import com.ss.android.lark.evbevex.trace.OPTrace;

import logging.ContextLogger;
import render.ComponentData;
import share.MessageCardShareParams;

import java.util.Map;

/**
 * What the workplace page hands a component to show: the slot view it mounts into, the entity
 * (block) it shows, its template and modes, its loggers and plugins, and the callback it reports to.
 */
public class WPComponentBundle {
    /** What a component reports to the workplace page. */
    public interface ComponentCallback {
        /**
         * Passed with each onError call to say whether the failure was of the MOUNT or the LAUNCH
         * kind.
         */
        enum ErrorType {
            MOUNT,
            LAUNCH
        }

        void onReady();

        void onError(String code, String msg, ErrorType type);

        void onProgress(double progress);

        void onVisibilityChanged(boolean visible);

        void onConfigChanged(MessageCardShareParams shareParams);

        void onDataChanged(ComponentData data);

        void hideLoading();

        void onDestroyed();

        void onEvent(String event, String param);

        void onStatus(int updateType, String updateBrief);
    }

    private Context context;
    private View slotView;
    private ComponentCallback componentCallback;
    private ContextLogger contextLogger;
    private OPTrace workplaceTrace;
    private String entityId;
    private String entityType;
    private String entityVersion;
    private String sourceData;
    private String initData;
    private String previewToken;
    private String templateId;
    /**
     * Stays 0 until setTemplate sets it.
     */
    private long loadingTimeThreshold;
    /**
     * The caller's own map is kept by reference, so changes the caller makes later show through
     * getTypedDataCollection.
     */
    private Map<String, Object> typedDataCollection;
    /**
     * Both prefetch values are held as plain Object, so a reader must cast them back to whatever
     * type the setter's caller passed.
     */
    private Object prefetchGuideInfo;
    private Object prefetchEntity;
    private ApiPlugin hostApiPlugin;
    private ApiPlugin openComponentPlugin;
    /**
     * Also held as plain Object and returned uncast by getAbsRuntimeLogger.
     */
    private Object absRuntimeLogger;
    /**
     * The five flags below stay false unless setModes or setDebug sets them.
     */
    private boolean useForceUpdate;
    private boolean demoMode;
    private boolean creatorComponent;
    private boolean previewMode;
    private boolean canOpenDebugPanel;

    /**
     * These four values have no setters, so they stay fixed for the life of the bundle.
     */
    public WPComponentBundle(Context context, View slotView, ComponentCallback componentCallback, ContextLogger contextLogger) {
        this.context = context;
        this.slotView = slotView;
        this.componentCallback = componentCallback;
        this.contextLogger = contextLogger;
    }

    /**
     * Each setter overwrites its whole group at once: calling it twice keeps only the last values,
     * and to change one field the others must be passed again.
     */
    public WPComponentBundle setEntity(String entityId, String entityType, String entityVersion) {
        this.entityId = entityId;
        this.entityType = entityType;
        this.entityVersion = entityVersion;
        return this;
    }

    public WPComponentBundle setData(String sourceData, String initData) {
        this.sourceData = sourceData;
        this.initData = initData;
        return this;
    }

    public WPComponentBundle setPrefetch(Object prefetchGuideInfo, Object prefetchEntity) {
        this.prefetchGuideInfo = prefetchGuideInfo;
        this.prefetchEntity = prefetchEntity;
        return this;
    }

    /**
     * The argument order differs from the field order. The four booleans are all the same type, so
     * mixing them up still compiles and silently swaps the modes.
     */
    public WPComponentBundle setModes(boolean creatorComponent, boolean demoMode, boolean previewMode, boolean useForceUpdate) {
        this.creatorComponent = creatorComponent;
        this.demoMode = demoMode;
        this.previewMode = previewMode;
        this.useForceUpdate = useForceUpdate;
        return this;
    }

    /**
     * Ties the template id to the preview token and the loading threshold, so all three must be
     * passed together.
     */
    public WPComponentBundle setTemplate(String templateId, String previewToken, long loadingTimeThreshold) {
        this.templateId = templateId;
        this.previewToken = previewToken;
        this.loadingTimeThreshold = loadingTimeThreshold;
        return this;
    }

    public WPComponentBundle setPlugins(ApiPlugin hostApiPlugin, ApiPlugin openComponentPlugin) {
        this.hostApiPlugin = hostApiPlugin;
        this.openComponentPlugin = openComponentPlugin;
        return this;
    }

    public WPComponentBundle setDebug(Object absRuntimeLogger, boolean canOpenDebugPanel) {
        this.absRuntimeLogger = absRuntimeLogger;
        this.canOpenDebugPanel = canOpenDebugPanel;
        return this;
    }

    public WPComponentBundle setWorkplaceTrace(OPTrace workplaceTrace) {
        this.workplaceTrace = workplaceTrace;
        return this;
    }

    public WPComponentBundle setTypedDataCollection(Map<String, Object> typedDataCollection) {
        this.typedDataCollection = typedDataCollection;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public View getSlotView() {
        return slotView;
    }

    public ComponentCallback getComponentCallback() {
        return componentCallback;
    }

    public ContextLogger getContextLogger() {
        return contextLogger;
    }

    public OPTrace getWorkplaceTrace() {
        return workplaceTrace;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public String getEntityVersion() {
        return entityVersion;
    }

    public String getSourceData() {
        return sourceData;
    }

    public String getInitData() {
        return initData;
    }

    public String getPreviewToken() {
        return previewToken;
    }

    public String getTemplateId() {
        return templateId;
    }

    /**
     * Returns 0 when setTemplate was never called.
     */
    public long getLoadingTimeThreshold() {
        return loadingTimeThreshold;
    }

    /**
     * Returns null until set; otherwise returns the caller's own map, not a copy.
     */
    public Map<String, Object> getTypedDataCollection() {
        return typedDataCollection;
    }

    public Object getPrefetchGuideInfo() {
        return prefetchGuideInfo;
    }

    public Object getPrefetchEntity() {
        return prefetchEntity;
    }

    public ApiPlugin getHostApiPlugin() {
        return hostApiPlugin;
    }

    public ApiPlugin getOpenComponentPlugin() {
        return openComponentPlugin;
    }

    public Object getAbsRuntimeLogger() {
        return absRuntimeLogger;
    }

    public boolean isUseForceUpdate() {
        return useForceUpdate;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public boolean isCreatorComponent() {
        return creatorComponent;
    }

    public boolean isPreviewMode() {
        return previewMode;
    }

    public boolean isCanOpenDebugPanel() {
        return canOpenDebugPanel;
    }
}
