/*
 * Mounts one block into a workplace slot and relays host events to it. end() builds a BlockEntity
 * and BlockMountParams from the bundle, chooses a launch type and calls BlockitApi.mountBlock with
 * a BlockStatusListenerImpl. That listener later calls setCore, setContainer and setToken, so
 * those fields stay unset until the block reports back. Lifecycle, ready, size and menu events go
 * to the core's listeners or to the container once present. release and abort return the token to
 * BlockitApi. When a DebugPlugin exists, a debug panel with a clickable tip is added, and the menu
 * item it creates triggers a FORCE update status.
 */
package workplace.block;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import app.blockpage.TraceSession;
import com.bytedance.i18n.claymore.ClaymoreServiceLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norriren.component.blockit.BlockitApi;
import com.norriren.component.blockit.core.BlockCore;
import com.norriren.component.blockit.core.BlockMountParams;
import com.norriren.component.blockit.core.LaunchListener;
import com.norriren.component.blockit.core.LifecycleListener;
import com.norriren.component.blockit.data.BlockGuideInfo;
import com.norriren.component.blockit.data.BlockLaunchType;
import com.norriren.component.blockit.entity.BlockEntity;
import com.norriren.framework.apiplugin.LKEvent;
import com.ss.android.lark.appcenter.component.model.WPComponentBundle;
import com.ss.android.lark.appcenter.integrate.R;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openplatform.base.container.api.entity.OPContainerBundle;
import com.ss.android.lark.openplatform.packagemanager.metapkg.loader.meta.abs.ApplicationMeta;
import com.ss.android.lark.evbevex.trace.OPTrace;
import com.ss.android.lark.utils.UIHelper;
import openplatform.container.OpenPlatformContainer;
import keys.CardBundleKeys;
import model.MenuItem;
import app.block4.BlockConfig;
import plugin.DebugPlugin;
import app.report7.ModuleLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockComponentView implements TraceSession {
    /**
     * Set through setCore when the listener's onCoreReady fires. onLifecycleEvent and notifyReady
     * read its listeners, so they rely on that having happened.
     */
    private BlockCore core;
    /**
     * Taken from the mount params in end(). getTrace returns null before end runs.
     */
    public OPTrace trace;
    /**
     * Set in onContainerBound. release and abort pass it to BlockitApi, and abort also resets it
     * to null.
     */
    private Long token;
    /**
     * Set in onContainerBound and possibly null. recordMetrics and recordEvent do nothing while it
     * is null.
     */
    private OpenPlatformContainer container;
    /**
     * Decided once per view. It is true only when ClaymoreServiceLoader finds a DebugPlugin, and
     * every debug helper returns early otherwise.
     */
    private final boolean debugEnabled;
    /**
     * Keeps the debug panel from being added more than once by this view, even if end() runs
     * again.
     */
    private final AtomicBoolean debugPanelShown = new AtomicBoolean(false);

    private final WPComponentBundle bundle;
    private final WPComponentBundle.ComponentCallback callback;

    public BlockComponentView(WPComponentBundle bundle) {
        this.bundle = bundle;
        this.callback = bundle.getComponentCallback();
        this.debugEnabled = ClaymoreServiceLoader.loadFirstOrNull(DebugPlugin.class) != null;
    }

    // ----

    private void addDebugPanel() {
        if (!debugEnabled) {
            return;
        }
        // compareAndSet flips false to true atomically, so only the first caller goes on to build
        // the panel.
        if (!debugPanelShown.compareAndSet(false, true)) {
            return;
        }

        // The panel goes into the slot view's parent, not the slot itself, so it sits alongside
        // the block's view.
        ViewGroup parent = (ViewGroup) bundle.getSlotView().getParent();
        // A panel with the same id already in the parent is removed first, so the parent holds one
        // debug panel at a time.
        if (parent.findViewById(R.id.block_debug_panel) != null) {
            parent.removeView(parent.findViewById(R.id.block_debug_panel));
        }

        RelativeLayout debugPanel = new RelativeLayout(bundle.getContext());
        debugPanel.bringToFront();
        debugPanel.setId(R.id.block_debug_panel);
        // Spans the full width and is only as tall as its contents.
        debugPanel.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        LinearLayout tips = new LinearLayout(bundle.getContext());
        tips.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tips.setOrientation(LinearLayout.VERTICAL);

        debugPanel.addView(tips);
        parent.addView(debugPanel);

        // Must run after parent.addView(debugPanel), because addDebugTip finds the panel by id
        // through the parent. ALIGN_PARENT_RIGHT puts the tip at the panel's right edge.
        addDebugTip(new int[]{RelativeLayout.ALIGN_PARENT_RIGHT}, "DebugTips:WPComponent New Container");
    }

    /**
     * Each entry in rules is a RelativeLayout verb applied through addRule. Clicking the tip runs
     * onDebugTipClick, which adds the force-update menu item.
     */
    private void addDebugTip(int[] rules, String message) {
        if (!debugEnabled) {
            return;
        }

        TextView tip = new TextView(bundle.getContext());
        tip.setOnClickListener(this::onDebugTipClick);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        for (int rule : rules) {
            layoutParams.addRule(rule);
        }
        tip.setLayoutParams(layoutParams);
        tip.setText(message);
        tip.setTextColor(Color.RED);

        ViewGroup parent = (ViewGroup) bundle.getSlotView().getParent();
        RelativeLayout debugPanel = parent.findViewById(R.id.block_debug_panel);
        // If the panel is not in the parent, the tip is built but dropped without a message.
        if (debugPanel == null) {
            return;
        }

        debugPanel.addView(tip);
    }

    /**
     * Sends an addMenuItem event to the container carrying a debug menu item. Any exception,
     * including one from a container not yet bound, is logged and not rethrown.
     */
    private void addForceUpdateMenuItem() {
        if (!debugEnabled) {
            return;
        }
        try {
            JSONObject params = new JSONObject();

            MenuItem info = new MenuItem();
            // recordEvent compares against this key to recognise the debug item's click.
            info.key = "forceUpdateForTest";
            JsonObject name = new JsonObject();
            name.addProperty("zh_cn", "Debug:ForceUpdate");
            info.name = name;
            info.iconUrl = "https://test";

            // The MenuItem, including its Gson JsonObject name, is serialised by Gson and
            // re-parsed into an org.json JSONObject, the type the event params hold.
            params.put("menuItem", new JSONObject(new Gson().toJson(info)));

            LKEvent event = new LKEvent.Builder()
                    .setName("addMenuItem")
                    .setParams(params)
                    .build();

            container.sendEvent(event);
        } catch (Exception e) {
            ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "BlockComponentView", "205");
            Log.e("BlockComponentView", "Exception", e);
        }
    }

    private void onDebugTipClick(View view) {
        addForceUpdateMenuItem();
    }

    // ----

    private void forwardJsCall(int callbackId, String result) {
        if (bundle.getContextLogger() != null) {
            bundle.getContextLogger().onJsCallback(callbackId, result);
        }
    }

    private void logInfo(String info) {
        bundle.getContextLogger().i(info);
    }

    // ----

    @Override
    public void release() {
        // Releases the block only when a token was bound. Unlike abort, it leaves the token set.
        if (token != null) {
            BlockitApi.releaseBlock(token);
        }
    }

    @Override
    public void onLifecycleEvent(Lifecycle.Event event) {
        // Passes host lifecycle events such as ON_PAUSE or ON_RESUME to the core's listener when
        // the core has one.
        LifecycleListener pauseAndResumeListener = core.lifecycleListener;
        if (pauseAndResumeListener != null) {
            pauseAndResumeListener.onStateChanged(event);
        }
    }

    @Override
    public OPTrace getTrace() {
        return trace;
    }

    @Override
    public void begin() {
    }

    @Override
    public void end() {
        // The bundle's entity version goes into the BlockEntity constructor, the entity id becomes
        // the app id and the entity type becomes the block type id. This entity is used only on
        // the non-creator path below.
        BlockEntity blockEntity = new BlockEntity(bundle.getEntityVersion());
        blockEntity.setAppID(bundle.getEntityId());
        blockEntity.setBlockTypeID(bundle.getEntityType());
        blockEntity.setSourceData(bundle.getSourceData());

        // params
        Bundle extra = new Bundle();
        extra.putString(CardBundleKeys.KEY_INIT_DATA, bundle.getInitData());
        // The preview token is added only when it is non-empty, so a null or empty token is left
        // out entirely.
        if (!TextUtils.isEmpty(bundle.getPreviewToken())) {
            extra.putString("preview_token", bundle.getPreviewToken());
        }
        // The launch type is "force_update" when the bundle requests it and "default" otherwise.
        extra.putString("block_launch_type", bundle.isUseForceUpdate() ? "force_update" : "default");

        BlockMountParams blockMountParams = new BlockMountParams(extra, bundle.getContext());

        // Demo mode exposes the _openDemoBlock invoke API. BlockStatusListenerImpl registers the
        // matching open-component plugin when the container binds.
        if (bundle.isDemoMode()) {
            blockMountParams.addApi("_openDemoBlock", OPContainerBundle.API_TYPE.INVOKE);
        }
        blockMountParams.setJsCallback(this::forwardJsCall);
        blockMountParams.setEnabled(true);
        blockMountParams.putScene("workplace", bundle.getTemplateId());
        blockMountParams.setLoadingTimeThreshold(bundle.getLoadingTimeThreshold());

        // Typed data is set only when the bundle has some.
        if (bundle.getTypedDataCollection() != null) {
            blockMountParams.setTypedDataCollection(bundle.getTypedDataCollection());
        }
        logInfo("BlockitView mountBlockit>>> block params inject success>>> ");

        // Captured here so getTrace can return the mount's trace once end has run.
        trace = blockMountParams.getTrace();
        logInfo("BlockitView isCreatedBlock>>>" + "---" + bundle.isCreatorComponent());
        // mount
        Object prefetchGuideInfo = bundle.getPrefetchGuideInfo();
        Object prefetchEntity = bundle.getPrefetchEntity();
        BlockConfig.Builder builder = new BlockConfig.Builder();
        // The prefetched guide info is cast from Object: null passes through, but a value of
        // another type throws ClassCastException. Every launch path includes the guide-info
        // source.
        builder.addBlockInfo(BlockDataSources.guideInfoSource((BlockGuideInfo) prefetchGuideInfo))
                .setSlotView(bundle.getSlotView())
                .setShowLoading(true)
                .setContainerBundle(blockMountParams)
                .setStatusListener(new BlockStatusListenerImpl(bundle, this));
        // There are three launch paths. A creator with a prefetched entity launches by ENTITY
        // using that entity. A creator without one launches by ID, using the entity id and the
        // entity version as the url. A non-creator launches by ENTITY using the entity built
        // above.
        if (bundle.isCreatorComponent()) {
            // from creator component

            if (prefetchEntity != null) {
                builder
                        .addBlockInfo(BlockDataSources.entitySource((BlockEntity) prefetchEntity))
                        .setLaunchType(BlockLaunchType.ENTITY);
            } else {
                builder
                        .setId(bundle.getEntityId())
                        .setUrl(bundle.getEntityVersion())
                        .setLaunchType(BlockLaunchType.ID);
            }
        } else {
            // from entity component

            builder
                    .setLaunchType(BlockLaunchType.ENTITY)
                    .addBlockInfo(BlockDataSources.entitySource(blockEntity));
        }
        // Results come back through the BlockStatusListenerImpl set above, which fills in core,
        // container and token on this view.
        BlockitApi.mountBlock(builder.build());

        // Runs after mounting. The slot view must already have a parent, because the panel is
        // added to it.
        addDebugPanel();
    }

    @Override
    public void abort() {
        if (token != null) {
            // Clearing the token afterwards makes a second abort, or a later release, do nothing.
            BlockitApi.destroyBlock(token);
            token = null;
        }
    }

    @Override
    public void notifyReady() {
        // Tells the core's launch listener the host is ready, when the core has one.
        LaunchListener innerLaunchListener = core.launchListener;
        if (innerLaunchListener != null) {
            innerLaunchListener.onReady();
        }
    }

    @Override
    public void recordMetrics(String name, int width, int height, int parentHeight, int parentWidth) {
        if (container != null) {
            JSONObject result = new JSONObject();
            try {
                // Width and height are converted from pixels to dp. If a put fails, the error is
                // logged and the partial object is still dispatched under the caller's event name.
                result.put("height", UIHelper.px2dp(height));
                result.put("width", UIHelper.px2dp(width));
            } catch (JSONException e) {
                ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "BlockComponentView", "289");
                Log.e("BlockComponentView", "JSONException", e);
            }
            logInfo("BlockitView onContainerResize>>> result:" + result);
            container.dispatchEvent(name, result);
        }
    }

    @Override
    public void recordEvent(String name, MenuItem info) {
        if (info != null && container != null) {
            // debug menu item added by addForceUpdateMenuItem
            if (debugEnabled) {
                // A click on the debug item is reported to the component callback as a FORCE
                // update and returns without being dispatched to the container.
                if ("forceUpdateForTest".equals(info.key)) {
                    callback.onStatus(ApplicationMeta.UpdateType.FORCE, "forceUpdate");
                    return;
                }
            }

            // Any other item is dispatched to the container with its key, icon URL and name.
            JSONObject result = new JSONObject();
            try {
                result.put("key", info.key);
                result.put("iconUrl", info.iconUrl);
                result.put("name", info.name);
            } catch (JSONException e) {
                ModuleLogger.mark("modules/biz/appcenter/workplace-assembly/", "BlockComponentView", "256");
                Log.e("BlockComponentView", "JSONException", e);
            }
            logInfo("BlockitView onButtonSlotClick>>> menu clicked:" + result);
            container.dispatchEvent(name, result);
        }
    }

    /**
     * The three setters below are called by BlockStatusListenerImpl from onContainerBound and
     * onCoreReady.
     */
    public void setContainer(OpenPlatformContainer container) {
        this.container = container;
    }

    public void setCore(BlockCore core) {
        this.core = core;
    }

    public void setToken(Long token) {
        this.token = token;
    }
}
