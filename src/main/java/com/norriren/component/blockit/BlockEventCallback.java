/*
 * Callback interface for a block's page. After a mount, BlockitApi.mountBlock calls onCoreReady,
 * onContainerBound, onReady and onContentReady in that order. It calls onLaunchError when the
 * config names no block, and onDestroyed once the block is released or destroyed.
 */
package com.norriren.component.blockit;

import com.norriren.component.blockit.core.BlockCore;

import openplatform.container.OpenPlatformContainer;

import org.json.JSONObject;

/** What a mounted block tells its page, from mount to destroy. */
public interface BlockEventCallback {
    /** The render config the block sends when it is ready. */
    class ReadyParams {
        public JSONObject config;
        public boolean enabled;
    }

    /** What the block shares when its config changes. */
    class ConfigInfo {
        public String extra;
        public String url;
        public String content;
        public String title;
        public String type;
    }

    interface ResultListener {
        void onResult(String result);
    }

    interface PageListener {
        void onPageStart(String onPageStart, BlockCore core);

        void onPageSuccess(String onPageSuccess, BlockCore core);

        void onBlockContentSizeChanged(double v, BlockCore core);

        void onPageError(String completePath, String errorCode, String errorMsg, BlockCore core);
    }

    interface StateListener {
        void onVisibilityChanged(boolean isVisible);

        void onConfigChanged(ConfigInfo blockConfig);
    }

    interface ConsoleListener {
        void onLog(String level, String message);
    }

    void onReady();

    void onMountError(String code, String msg, BlockCore core);

    ResultListener getResultListener();

    PageListener getPageListener();

    void onCoreReady(BlockCore core);

    StateListener getStateListener();

    /**
     * token is the key that BlockitApi.releaseBlock, destroyBlock and BlockitLifecycle take for
     * this block.
     */
    void onContainerBound(OpenPlatformContainer container, Long token, BlockCore core);

    void onJSRuntimeReady(BlockCore core);

    void hideLoading();

    void onContentReady(BlockCore core);

    void onRenderConfig(ReadyParams readyParams, BlockCore core);

    /**
     * BlockitApi calls it at most once per token, after BlockitLifecycle has disposed the block's
     * listener.
     */
    void onDestroyed(BlockCore core);

    /**
     * From mountBlock the code is BlockitApi.ERROR_INVALID_PARAM and the core was never mounted,
     * so no onDestroyed follows.
     */
    void onLaunchError(String code, String msg, BlockCore core);

    ConsoleListener getConsoleListener();

    void onEvent(String event, String param, BlockCore core);

    void onUpdateReady();
}
