/*
 * Routes the JS worker's calls to native Api handlers registered by name, and sends results,
 * events and timer fires back through the DispatchProxy. invoke and call share run, which always
 * returns a JSON object carrying errMsg. invoke hands that object to a callback, while call
 * returns it converted by BridgeParamConverter. Timers run on the main looper. Until
 * setDispatchProxy has been called, anything bound for JS is dropped.
 */
package com.ss.android.lark.gadget.engine.worker.aha.module;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.JavaOnlyMap;
import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.WritableMap;
import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.ss.android.lark.openplatform.openapi.api.frontendapiinterface.IApiOutputParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import plugin.api.PluginTag;

/**
 * The JS worker's native bridge: the gadget's APIs that JS calls (invoke: the result comes back
 * through the callback; call: at once), the events it publishes to its pages, and its timers. What
 * goes back to JS goes through the {@link DispatchProxy} the runtime sets.
 */
public class BridgeModule {
    private static final String TAG = "BridgeModule";

    /** How the runtime delivers what the bridge sends to JS. */
    public interface DispatchProxy {
        void dispatchEvent(String eventName, String param);

        void dispatchApiOutput(String operation, IApiOutputParam outputParam, boolean isInnerApi);

        void dispatchWebviewEvent(String eventName, String params, int webviewId, boolean publishToAllPage);

        void dispatchInvokeCallback(int callbackId, String argvJsonStr, String functionName, String slotId);

        void dispatchApiCallback(String param, PluginTag pluginTag, int callbackId);
    }

    /** A native API of the gadget: its result for the params JS gave. */
    public interface Api {
        /**
         * May return null or throw; run turns null into a plain success and an exception into a
         * failure errMsg.
         */
        JSONObject handle(JSONObject params) throws Exception;
    }

    /** A page (webview) of the gadget that JS publishes events to. */
    public interface Page {
        void onPublish(String event, String params);
    }

    private final Context context;
    /**
     * Keyed by the event name that JS sends; registering a name again replaces the earlier
     * handler.
     */
    private final Map<String, Api> apis = new ConcurrentHashMap<>();
    private final Map<Integer, Page> pages = new ConcurrentHashMap<>();
    /**
     * Holds the Runnable currently posted for each timer id, so clearTimer can cancel it; a
     * one-shot timer's entry is removed when it fires.
     */
    private final Map<Integer, Runnable> timers = new ConcurrentHashMap<>();
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Each sender copies it to a local before the null check, so a proxy changed from another
     * thread cannot turn null between the check and its use.
     */
    private volatile DispatchProxy dispatchProxy;
    private volatile boolean documentReady;

    public BridgeModule(Context context) {
        this.context = context;
    }

    public static String aliasName() {
        return "BridgeModule";
    }

    public void setDispatchProxy(DispatchProxy dispatchProxy) {
        this.dispatchProxy = dispatchProxy;
    }

    public void registerApi(String name, Api api) {
        apis.put(name, api);
    }

    public void registerPage(int webviewId, Page page) {
        pages.put(webviewId, page);
    }

    public boolean isDocumentReady() {
        return documentReady;
    }

    /** Starts timer [timerId]: "setInterval" fires every [time] ms, anything else once after it. */
    public void setTimer(String timerType, int timerId, long time) {
        // Timers are keyed by id only, so reusing an id cancels the old timer, whatever its type,
        // before the new one starts.
        clearTimer(timerType, timerId);
        boolean repeat = "setInterval".equals(timerType);
        Runnable fire = new Runnable() {
            @Override
            public void run() {
                // An interval posts its next fire before telling JS, so a time of 1000 fires at
                // about 1000, 2000 and 3000 ms until it is cleared.
                if (repeat) {
                    timerHandler.postDelayed(this, time);
                } else {
                    timers.remove(timerId);
                }
                JSONObject data = new JSONObject();
                try {
                    data.put("timerId", timerId).put("timerType", timerType);
                } catch (JSONException ignored) {
                    // keys are not null
                }
                DispatchProxy proxy = dispatchProxy;
                if (proxy != null) {
                    proxy.dispatchEvent("onTimer", data.toString());
                }
            }
        };
        timers.put(timerId, fire);
        // A negative time posts the first fire with no delay; for example, -5 becomes 0.
        timerHandler.postDelayed(fire, Math.max(0, time));
    }

    public void clearTimer(String timerType, int timerId) {
        Runnable fire = timers.remove(timerId);
        if (fire != null) {
            timerHandler.removeCallbacks(fire);
        }
    }

    public void onDocumentReady() {
        documentReady = true;
    }

    /** JS asks for the network state: it is sent back as the "onNetworkStatusChange" event. */
    public void onNetworkStatusChange() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both report disconnected, with the type none.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        JSONObject data = new JSONObject();
        try {
            data.put("isConnected", info != null && info.isConnected());
            data.put("networkType", info == null ? "none" : info.getTypeName().toLowerCase());
        } catch (JSONException ignored) {
            // keys are not null
        }
        DispatchProxy proxy = dispatchProxy;
        if (proxy != null) {
            proxy.dispatchEvent("onNetworkStatusChange", data.toString());
        }
    }

    /** Runs API [event]; its result goes back through the callback [callbackId]. Returns "". */
    public String invoke(String event, String params, int callbackId) {
        // run never returns null and always sets errMsg, so the callback gets an outcome even when
        // the API fails.
        JSONObject result = run(event, params);
        DispatchProxy proxy = dispatchProxy;
        if (proxy != null) {
            proxy.dispatchApiCallback(result.toString(), null, callbackId);
        }
        // The real answer goes through the callback; the returned string carries nothing.
        return "";
    }

    /** Hands the event to each page of [webviewIds] (a JSON array of ids). Returns "". */
    public String publish(String event, String params, String webviewIds) {
        try {
            // A null id list counts as empty, so nothing is published.
            JSONArray ids = new JSONArray(webviewIds == null ? "[]" : webviewIds);
            for (int i = 0; i < ids.length(); i++) {
                // Unregistered ids are skipped. A non-integer entry throws and ends the loop,
                // after the earlier pages have already received the event.
                Page page = pages.get(ids.getInt(i));
                if (page != null) {
                    page.onPublish(event, params);
                }
            }
        } catch (JSONException e) {
            AppBrandLogger.eWithThrowable(TAG, "bad webview ids: " + webviewIds, e);
        }
        return "";
    }

    /** Runs API [event] and gives its result at once. */
    public WritableMap call(String event, JavaOnlyMap params, int callbackId) {
        // The params map is turned into JSON text so call follows the same path as invoke; null
        // params reach run as null and become an empty object there.
        JSONObject result = run(event, params == null ? null : new JSONObject(params).toString());
        try {
            return BridgeParamConverter.convert(result);
        } catch (JSONException e) {
            // If conversion fails, the caller gets an empty map with no errMsg.
            return new JavaOnlyMap();
        }
    }

    private JSONObject run(String event, String params) {
        // A null event finds no API and ends in the not-supported branch, for example giving
        // errMsg foo:fail api not supported for event foo.
        Api api = event == null ? null : apis.get(event);
        try {
            if (api == null) {
                return new JSONObject().put("errMsg", event + ":fail api not supported");
            }
            // Null or empty params become {}; text that is not JSON throws here and ends in the
            // failure branch.
            JSONObject result = api.handle(params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params));
            if (result == null) {
                result = new JSONObject();
            }
            // A handler's own errMsg is kept; otherwise a result for event foo gets errMsg foo:ok
            // added.
            if (!result.has("errMsg")) {
                result.put("errMsg", event + ":ok");
            }
            return result;
        } catch (Exception e) {
            AppBrandLogger.eWithThrowable(TAG, "api failed: " + event, e);
            JSONObject failed = new JSONObject();
            try {
                // Anything the handler returned is dropped. An exception with the message boom
                // gives foo:fail boom, and one with no message gives foo:fail null.
                failed.put("errMsg", event + ":fail " + e.getMessage());
            } catch (JSONException ignored) {
                // the key is not null
            }
            return failed;
        }
    }
}
