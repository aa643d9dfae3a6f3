/*
 * Receives Blockit's callbacks for one mounted block and turns them into calls on the workplace
 * component callback and on the BlockComponentView. onCoreReady and onContainerBound hand the
 * core, container and token to the view, and onContainerBound also registers host plugins and a
 * JS-callback service. onRenderConfig reads dark mode, the workplace config, frame visibility and
 * runtime flags into a ComponentData for the callback. Mount and launch errors, destroy and render
 * config link the block's trace to the workplace trace. onUpdateReady reads the update type and
 * description from the container.
 */
package workplace.block;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.norriren.component.blockit.BlockEventCallback;
import com.norriren.component.blockit.BlockitApi;
import com.norriren.component.blockit.ListenerRegistry;
import com.norriren.component.blockit.core.BlockCore;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs.ApplicationMeta;
import com.ss.android.lark.evbevex.trace.OPTrace;
import openplatform.container.OpenPlatformContainer;
import logging.ContextLogger;
import model.WorkplaceConfig;
import render.ComponentData;
import app.report7.ModuleLogger;
import service.BlockConsoleService;
import service.BlockEventListener;
import share.MessageCardShareParams;

import org.json.JSONObject;

public class BlockStatusListenerImpl implements BlockEventCallback {
    private final WPComponentBundle bundle;
    private final ContextLogger logger;
    private final BlockComponentView blockView;
    /**
     * The workplace trace from the bundle. linkTrace joins each block trace to it.
     */
    private final OPTrace trace;
    private final WPComponentBundle.ComponentCallback callback;

    /**
     * Set in onContainerBound. onRenderConfig and onUpdateReady read it and fall back when it is
     * still null.
     */
    private OpenPlatformContainer container;

    public BlockStatusListenerImpl(WPComponentBundle bundle, BlockComponentView blockView) {
        this.bundle = bundle;
        this.logger = bundle.getContextLogger();
        this.blockView = blockView;
        this.callback = bundle.getComponentCallback();
        this.trace = bundle.getWorkplaceTrace();
    }

    /**
     * Links the block's trace to the workplace trace, then logs the entity type and the injected
     * trace's tracing ID, so injectedTrace must be non-null.
     */
    private void linkTrace(OPTrace injectedTrace) {
        BlockitApi.linkTrace(trace, injectedTrace);
        ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "WPBlockStatusListenerImpl", "101");
        Log.i("WPBLockStatusListenerIm", "linkComponentTrace->name:" + bundle.getEntityType() + " trace:" + injectedTrace.getTracingID());
    }

    // ----

    @Override
    public void onReady() {
        callback.onReady();
    }

    @Override
    public void onMountError(String code, String msg, BlockCore core) {
        // The trace is linked before the error is reported. Mount failures use ErrorType MOUNT and
        // launch failures use LAUNCH.
        linkTrace(core.trace);
        callback.onError(code, msg, WPComponentBundle.ComponentCallback.ErrorType.MOUNT);
    }

    @Override
    public BlockEventCallback.ResultListener getResultListener() {
        return null;
    }

    @Override
    public BlockEventCallback.PageListener getPageListener() {
        // A new listener is built on each call. It only logs, except that content size changes are
        // forwarded as progress.
        return new BlockEventCallback.PageListener() {
            @Override
            public void onPageStart(String onPageStart, BlockCore core) {
                logger.i("onPageStart >>> blockTypeId:" + bundle.getEntityType());
            }

            @Override
            public void onPageSuccess(String onPageSuccess, BlockCore core) {
                logger.i("onPageSuccess >>> blockTypeId:" + bundle.getEntityType());
            }

            @Override
            public void onBlockContentSizeChanged(double v, BlockCore core) {
                logger.i("onBlockContentSizeChanged >>> blockTypeId: " + bundle.getEntityType());
                // The size value is passed to onProgress unchanged.
                callback.onProgress(v);
            }

            @Override
            public void onPageError(String completePath, String errorCode, String errorMsg, BlockCore core) {
                logger.e("onPageError >>> blockTypeId:  " + bundle.getEntityType() + ", errorCode: " + errorCode + ",errorMsg: " + errorMsg);
            }
        };
    }

    @Override
    public void onCoreReady(BlockCore core) {
        // Gives the view the core so lifecycle and ready events can reach the core's listeners.
        blockView.setCore(core);
    }

    @Override
    public BlockEventCallback.StateListener getStateListener() {
        return new StateListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                if (callback != null) {
                    callback.onVisibilityChanged(isVisible);
                }
            }

            @Override
            public void onConfigChanged(ConfigInfo blockConfig) {
                if (callback != null && blockConfig != null) {
                    // Copies the block's share fields one-to-one into the share params handed to
                    // the callback.
                    MessageCardShareParams shareParams = new MessageCardShareParams();
                    shareParams.extra = blockConfig.extra;
                    shareParams.url = blockConfig.url;
                    shareParams.content = blockConfig.content;
                    shareParams.title = blockConfig.title;
                    shareParams.type = blockConfig.type;

                    callback.onConfigChanged(shareParams);
                }
            }
        };
    }

    @Override
    public void onContainerBound(OpenPlatformContainer container, Long token, BlockCore core) {
        // Stored even when null. The view then also gets null, so its size and menu dispatching
        // stay inactive.
        this.container = container;
        logger.i(String.format("BlockitView bindContainerSuccess<<< container--%s", container != null ? container.getClass().getName() : ""));

        if (container != null) {
            // The host API plugin is registered for every bound container. The open-component
            // plugin is added only in demo mode, matching the _openDemoBlock API that end() adds.
            container.getApiPluginManager().registerPlugin(bundle.getHostApiPlugin());
            // register event listener.
            container.getAppContext().registerService(BlockEventListener.class, new BlockEventListener() {
                @Override
                public void forwardJsCall(int callbackId, String result) {
                    if (bundle.getContextLogger() != null) {
                        bundle.getContextLogger().onJsCallback(callbackId, result);
                    }
                }

                @Override
                public void release() {
                }
            });

            if (bundle.isDemoMode()) {
                container.getApiPluginManager().registerPlugin(bundle.getOpenComponentPlugin());
            }
        }

        blockView.setContainer(container);
        // Hands the token over so the view's release and abort can act on it.
        blockView.setToken(token);
    }

    @Override
    public void onJSRuntimeReady(BlockCore core) {
        logger.i("BlockitView onJSRuntimeReady>>>");
        logger.i("trigger onShow");
        // Sends ON_RESUME as soon as the JS runtime is up, so the block treats itself as shown
        // without waiting for a host lifecycle event.
        core.lifecycleListener.onStateChanged(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void hideLoading() {
        callback.hideLoading();
    }

    @Override
    public void onContentReady(BlockCore core) {
        // Content readiness also hides the loading indicator, the same as hideLoading.
        callback.hideLoading();
    }

    @Override
    public void onRenderConfig(ReadyParams readyParams, BlockCore core) {
        // Dark mode is false unless the config exists and sets "darkmode".
        boolean darkMode = readyParams != null && readyParams.config != null && readyParams.config.optBoolean("darkmode", false);

        // The "workplace" section is optional. When it is absent, the parsed config stays null.
        JSONObject workplaceConfigData = readyParams != null && readyParams.config != null ? readyParams.config.optJSONObject("workplace") : null;

        Gson gson = new Gson();
        final WorkplaceConfig workplaceConfig;
        try {
            // Malformed workplace JSON is logged and the whole handler returns. onDataChanged is
            // not called and the trace is not linked.
            workplaceConfig = workplaceConfigData != null ? gson.fromJson(workplaceConfigData.toString(), WorkplaceConfig.class) : null;
        } catch (JsonSyntaxException e) {
            ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "WPBlockStatusListenerImpl", "129");
            Log.e("WPBLockStatusListenerIm", "JsonSyntaxException", e);
            return;
        }

        // The frame is shown by default: missing params, a missing config or a missing key all
        // give true.
        boolean shouldShowFrame = readyParams == null || readyParams.config == null || readyParams.config.optBoolean("showFrame", true);

        // Both flags come from the container's start params. They stay false with no container, no
        // start params or a missing key.
        boolean cc = false;
        boolean v8 = false;
        if (container != null) {
            Bundle startParams = (Bundle) container.getAppContext().getExtra("startParams");
            if (startParams != null) {
                cc = startParams.getBoolean("block_enable_code_cache", false);
                v8 = startParams.getBoolean("block_enable_v8_runtime", false);
            }
        }

        final ComponentData data = new ComponentData.Builder()
                .setConfig(workplaceConfig)
                .setDarkMode(darkMode)
                .setEnabled(readyParams != null && readyParams.enabled)
                .setShowFrame(shouldShowFrame)
                .putExtra("enable_cc", cc)
                .putExtra("enable_v8", v8)
                .build();

        callback.onDataChanged(data);

        // The console service is registered only when there is a runtime logger and a container,
        // and either preview mode is on or the debug panel is allowed with consoleEnable set. For
        // example, outside preview with the debug panel allowed but consoleEnable false, nothing
        // is registered.
        if (bundle.getAbsRuntimeLogger() != null && container != null && (bundle.isPreviewMode() || (bundle.isCanOpenDebugPanel() && workplaceConfig != null && workplaceConfig.consoleEnable))) {
            container.getAppContext().registerService(BlockConsoleService.class, (BlockConsoleService) bundle.getAbsRuntimeLogger());
        }

        linkTrace(core.trace);
    }

    @Override
    public void onDestroyed(BlockCore core) {
        linkTrace(core.trace);
        callback.onDestroyed();
    }

    @Override
    public void onLaunchError(String code, String msg, BlockCore core) {
        linkTrace(core.trace);
        callback.onError(code, msg, WPComponentBundle.ComponentCallback.ErrorType.LAUNCH);
    }

    @Override
    public BlockEventCallback.ConsoleListener getConsoleListener() {
        // Registers this listener with ListenerRegistry as a side effect and supplies no console
        // listener.
        ListenerRegistry.register(this);
        return null;
    }

    @Override
    public void onEvent(String event, String param, BlockCore core) {
        callback.onEvent(event, param);
    }

    @Override
    public void onUpdateReady() {
        // Before a container is bound, the update is logged and not reported to the callback.
        if (container == null) {
            ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "WPBlockStatusListenerImpl", "205");
            Log.e("WPBLockStatusListenerIm", "no mount success");
            return;
        }

        // Falls back to NORMAL and an empty description when the extras are missing or of another
        // type. For example, an update type stored as a Long instead of an Integer yields NORMAL.
        int updateType = ApplicationMeta.UpdateType.NORMAL;
        Object updateTypeExtra = container.getAppContext().getExtra("block_update_type");
        if (updateTypeExtra instanceof Integer) {
            updateType = (int) updateTypeExtra;
        }

        String updateBrief = "";
        Object updateBriefExtra = container.getAppContext().getExtra("block_update_description");
        if (updateBriefExtra instanceof String) {
            updateBrief = (String) updateBriefExtra;
        }

        callback.onStatus(updateType, updateBrief);
    }
}
