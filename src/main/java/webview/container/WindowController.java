/*
 * Handles the WebView chrome callbacks for HTML5 fullscreen video and for script-driven window
 * open and close. Entering fullscreen saves the requested orientation and puts the page's custom
 * view in a black container on the decor view that takes all touches. It also hides the WebView
 * and the status bar and keeps the screen on. hideCustomView2 undoes each of these steps. When the
 * feature gate, read once in the constructor, is on, orientation is not set on entry. Instead a
 * script runs 400 ms later and picks landscape or portrait from the fullscreen video's pixel size.
 * When the gate is off, the requested orientation is applied directly.
 */
package webview.container;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient.CustomViewCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bytedance.ee.lark.infra.foundation.utils.ActivityUtils;
import com.bytedance.ee.larkwebview.base.LarkWebView;
import com.ss.android.lark.syvoria.SyvoRiaModule;
import com.ss.android.lark.syvoria.interfaces.ISyvoRiaService;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.utils.StatusBarUtil;

import app.report7.ModuleLogger;
import app.webview13.FullScreenListener;
import app.webview13.WebChromeCallbacks;
import app.webview14.WebContainer;
import app.webview14.WebHost;
import view.ApiProxy;

public class WindowController implements WebChromeCallbacks {
    private static String TAG = "WindowController";
    /**
     * Replaceable through setWebView. The delayed ratio check and fullscreen teardown use
     * whichever WebView is current when they run.
     */
    private LarkWebView webView;
    /**
     * Non-null exactly while a custom view is shown; showCustomView uses it to reject a second
     * view and hideCustomView2 to detect that there is nothing to hide.
     */
    private View customView;
    private CustomViewCallback customViewCallback;
    private WebContainer host;
    private Bundle extras;
    private Activity activity;
    /**
     * Captured just before entering fullscreen and restored on exit, so the activity returns to
     * the orientation it had before the video.
     */
    private int savedOrientation;
    private WebHost mainActivityChecker;
    private FullScreenContainer fullScreenContainer;
    /**
     * Final, so the gate's value stays fixed for this controller's lifetime even if the remote
     * setting changes.
     */
    private final boolean fullScreenFgEnabled;

    public WindowController(WebContainer host, LarkWebView webView, Bundle extras, WebHost mainActivityChecker) {
        this.fullScreenFgEnabled = isFullScreenVideoFgEnabled();
        this.host = host;
        this.webView = webView;
        this.extras = extras;
        // The activity is taken from the host fragment once, here. If the fragment is detached at
        // construction time this is null, which closeWindow treats as the popup-dialog case.
        this.activity = host.getFragment().getActivity();
        this.mainActivityChecker = mainActivityChecker;
    }

    /**
     * A single shared params instance that fills the parent; FullScreenContainer reuses it for
     * every content view.
     */
    protected static final FrameLayout.LayoutParams fullScreenLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Logs and skips the check when the gate is closed.
     */
    private void scheduleVideoRatioCheck() {
        if (!fullScreenFgEnabled) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "223");
            Log.i(TAG, "fg closed");
            return;
        }
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "225");
        Log.i(TAG, "run containerGetCurrentFullScreenVideoRatio");
        // The script runs 400 ms after this call. Because showCustomViewWithOrientation posts the
        // check before calling showCustomView, the custom view is attached by the time the script
        // evaluates.
        webView.postDelayed(this::evaluateVideoRatio, 400);
    }

    /**
     * The script returns the ratio of the first video that is the document's fullscreen element,
     * checked through the standard and vendor-prefixed APIs. It returns landscape only when width
     * is strictly greater than height, so a square 720x720 video reports portrait. If no video is
     * fullscreen, the function returns nothing.
     */
    private String buildVideoRatioScript() {
        return "javascript:" +
                "(function containerGetCurrentFullScreenVideoRatio() {" +
                "       var videos = document.getElementsByTagName('video');" +
                "       for (var i = 0; i < videos.length; i++) {" +
                "           var video = videos[i];" +
                "          if (document.fullscreenElement === video ||" +
                "             document.mozFullScreenElement === video ||" +
                "             document.webkitFullscreenElement === video ||" +
                "             document.msFullscreenElement === video || video.webkitDisplayingFullscreen) {" +
                "             var currentFullScreenVideoWidth = video.videoWidth;" +
                "             var currentFullScreenVideoHeight = video.videoHeight;" +
                "             console.warn('current fullscreen width:' + currentFullScreenVideoWidth);" +
                "             console.warn('current fullscreen height:' + currentFullScreenVideoHeight);" +
                "             return (currentFullScreenVideoWidth > currentFullScreenVideoHeight) ? 'landscape' : 'portrait' ;" +
                "          }" +
                "       }" +
                "})()";
    }

    /**
     * Returns false without changing any state if no custom view is shown or the activity is no
     * longer valid. Otherwise it removes the container, clears the view fields, notifies the
     * callback, restores the saved orientation and status bar, and drops the keep-screen-on flag.
     * The result is true only when onCustomViewHidden completed without throwing.
     */
    private boolean hideCustomView2() {
        if (customView == null) {
            return false;
        }
        if (ActivityUtils.isActivityInvalid(this.activity)) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "165");
            Log.w(TAG, "activity is not running, skip hideCustomView");
            return false;
        }
        // The listener is told before teardown, while the container is still attached.
        if (fullScreenFgEnabled && listener != null) {
            listener.onExitFullScreen();
        }

        webView.setVisibility(View.VISIBLE);
        ApiProxy.removeView((FrameLayout) activity.getWindow().getDecorView(), fullScreenContainer);
        customView = null;
        fullScreenContainer = null;
        boolean result = false;
        // The callback is cleared in finally, so a throwing callback cannot leave a stale
        // reference that a later hide would call again.
        try {
            this.customViewCallback.onCustomViewHidden();
            result = true;
        } catch (Exception ignored) {
        } finally {
            this.customViewCallback = null;
        }
        webView.setVisibility(View.VISIBLE);
        activity.setRequestedOrientation(savedOrientation);
        StatusBarUtil.showStatusBar(activity);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return result;
    }

    /**
     * Defaults to false when the remote settings service is unavailable, which sends fullscreen
     * down the direct-orientation path.
     */
    private boolean isFullScreenVideoFgEnabled() {
        boolean isEnable = false;
        ISyvoRiaService syvoRiaService = SyvoRiaModule.getSyvoRiaService();
        if (syvoRiaService != null) {
            isEnable = syvoRiaService.isEnable("open_platform.web.fullscreen_video_opt.enable");
        }
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "258");
        Log.i(TAG, "fullscreen video fg:" + isEnable);
        return isEnable;
    }

    /**
     * evaluateJavascript delivers the result JSON-encoded, for example "landscape" including its
     * quotes, so quotes are stripped before comparing. An undefined result arrives as null and
     * ends in the logging branch. Portrait is forced only from plain LANDSCAPE. Landscape is
     * forced only from PORTRAIT or UNSPECIFIED, so any other orientation, such as a sensor-based
     * one, is left alone.
     */
    private void applyVideoOrientation(String value) {
        int currentOrientation = activity.getRequestedOrientation(); // use the activity's orientation
        if (!TextUtils.isEmpty(value)) {
            value = value.replaceAll("\"", "");
            value = value.replaceAll("'", "");
        }
        // 开始解析
        if (TextUtils.equals("portrait", value)) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "234");
            Log.i(TAG, "handle portrait video");
            if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "236");
                Log.i(TAG, "change to portrait");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (TextUtils.equals("landscape", value)) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "240");
            Log.i(TAG, "handle landscape video");
            if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "243");
                Log.i(TAG, "change to landscape");
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "247");
            Log.i(TAG, "onReceiveValue: " + value);
        }
    }

    private void evaluateVideoRatio() {
        String javaScript = buildVideoRatioScript();
        webView.evaluateJavascript(javaScript, value -> {
            applyVideoOrientation(value);
        });
    }

    /**
     * The callback is always signalled on rejection, so the WebView does not stay waiting on a
     * view that was never shown.
     */
    private void showCustomView(View view, int requestOrientation, CustomViewCallback callback) {
        if (activity == null) {
            return;
        }
        if (ActivityUtils.isActivityInvalid(this.activity)) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "122");
            Log.w(TAG, "activity is not running, skip showCustomView");
            callback.onCustomViewHidden();
            return;
        }

        // if a view already exists then immediately terminate the new one
        if (customView != null || !activity.getWindow().isActive()) {
            callback.onCustomViewHidden();
            return;
        }
        // Saved before any orientation change below, so hideCustomView2 can restore the
        // pre-fullscreen value.
        savedOrientation = activity.getRequestedOrientation();
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        fullScreenContainer = new FullScreenContainer(view.getContext());
        fullScreenContainer.addContentView(view);
        decor.addView(fullScreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.GONE);

        customView = view;
        customViewCallback = callback;
        // With the gate on, requestOrientation is ignored here; applyVideoOrientation later
        // decides from the video's dimensions.
        if (fullScreenFgEnabled) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "147");
            Log.i(TAG, "delay change orientation");
            if (listener != null) {
                listener.onEnterFullScreen();
            }
        } else {
            activity.setRequestedOrientation(requestOrientation);
        }
        // 全屏播放模式
        StatusBarUtil.hideStatusBar(activity);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void showCustomViewWithOrientation(View view, int requestOrientation, CustomViewCallback callback) {
        scheduleVideoRatioCheck();
        showCustomView(view, requestOrientation, callback);
    }

    /**
     * Returning true tells the WebView that the request is handled. Opening the window and
     * delivering resultMsg are left to LifecycleState.
     */
    @Override
    public boolean createWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        LifecycleState.getInstance().openWindow(activity, view, resultMsg, extras);
        return true;
    }

    public void setWebView(LarkWebView webView) {
        this.webView = webView;
    }

    @Override
    public void hideCustomView() {
        hideCustomView2();
    }

    @Override
    public void showCustomView(View view, CustomViewCallback callback) {
        // The default orientation is sensor landscape, which takes effect only when the gate is
        // off.
        this.showCustomViewWithOrientation(view, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, callback);
    }

    @Override
    public void closeWindow(WebView window) {
        // 当前实现为关闭当前 activity
        ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "91");
        Log.i(TAG, "window.close() is run");
        // Without a checker, any live activity is finished. If the activity is the main one,
        // neither branch runs and nothing closes.
        if (activity != null && (mainActivityChecker == null || !mainActivityChecker.isMainActivity(activity))) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "94");
            Log.i(TAG, "window.close() is success , activity will finish!");
            activity.finish();
        } else if (activity == null && host.getDialog() != null) {
            ModuleLogger.trace("modules/biz/openplatform/webview-container/webview-container/", "WindowController", "100");
            Log.i(TAG, "web popup window will close");
            host.getDialog().dismiss();
        }
    }

    /**
     * Returns true only when a fullscreen view was actually shown and its callback was notified
     * without throwing.
     */
    public boolean exitFullScreen() {
        if (hideCustomView2()) {
            return true;
        }
        return false;
    }

    /**
     * Optional. It is null-checked before each notification and used only when the feature gate is
     * on.
     */
    private FullScreenListener listener;

    public void setListener(FullScreenListener listener) {
        this.listener = listener;
    }

    /**
     * The black background covers the page behind the video.
     */
    static class FullScreenContainer extends FrameLayout {

        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        public void addContentView(View view) {
            addView(view, WindowController.fullScreenLayoutParams);
        }

        /**
         * Touches that the video view does not consume are absorbed here, so they never reach the
         * views under the fullscreen layer.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
