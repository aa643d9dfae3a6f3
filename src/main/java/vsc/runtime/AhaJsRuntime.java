/*
 * Runs mini-app JS logic on a remote peer over a WebSocket, not in a local engine. The constructor
 * creates a JsCore connection, attaches the socket listener and installs a dispatch proxy on the
 * bridge module. Each outgoing bridge dispatch becomes a Native2JsCmd JSON message sent over the
 * socket. On open, the listener releases initLatch, sends an initWorker message and reports the
 * connection on the main thread. Incoming "inspector" messages drive pause, resume and end
 * notifications. Other messages are parsed as Js2NativeCmd, run against the bridge module through
 * postRunnable, and answered with a Result2JsCmd, while loadMainJs waits on initLatch until the
 * socket opens or release runs.
 */
package vsc.runtime;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bytedance.aha.runtime.vmsdk.jsbridge.JSModuleHolder;
import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.JavaOnlyMap;
import com.bytedance.aha.runtime.vmsdk.jsbridge.utils.WritableMap;
import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.gadget.configuration.settings.handler.GadgetJsDalteLinHandler;
import com.ss.android.lark.gadget.debug.remotedebug.cmd.Js2NativeCmd;
import com.ss.android.lark.gadget.debug.remotedebug.cmd.Native2JsCmd;
import com.ss.android.lark.gadget.debug.remotedebug.cmd.Result2JsCmd;
import com.ss.android.lark.gadget.engine.worker.aha.module.BridgeModule;
import com.ss.android.lark.gadget.engine.worker.aha.module.BridgeParamConverter;
import com.ss.android.lark.gadget.lifecycle.launch.launchschedule.LaunchScheduleCallback;
import com.ss.android.lark.gadget.monitor.event.MonitorEvent2;
import com.ss.android.lark.log.Log;
import com.ss.android.lark.openplatform.common.service.AppbrandContext;
import com.ss.android.lark.openplatform.openapi.api.frontendapiinterface.IApiOutputParam;
import com.ss.android.lark.openplatform.openapi.api.msg.ApiParamParser;
import com.ss.android.lark.utils.JsonUtils2;

import app.report7.ModuleLogger;
import util.executor.ApiParamCallback;
import apiresult.ApiMapResult;
import apiparse.ApiParsedResult;
import plugin.api.PluginTag;
import monitorevent.MonitorEventKeys;

import websocket.WebSocketListener2;
import lifecycle.ActivityEventHandler;
import lifecycle.ActivityEventHandlerImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Response;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 和宿主做信息交互时，使用BridgeModule处理
 **/
public class AhaJsRuntime extends app.jsruntime.AhaJsRuntime implements JsRuntime {

    /**
     * Channel for every message to the remote JS side; it is created, and its listener set, before
     * anything else in the constructor so the listener is in place before the posted startCore
     * connects.
     */
    private JsCore jsCore;

    /**
     * Stays null when the worker, its module manager or the module holder is missing; onMessage
     * then drops every non-inspector message after logging.
     */
    private BridgeModule bridgeModule;

    /**
     * Receives connected, failed, paused, resumed and disconnected notifications, each with the
     * current activity from the app context.
     */
    private ActivityEventHandler lifecycleHandler;

    // 网络连接成功或者 release 后，countDown()。
    // 加载 MainJs 时，要等到这个latch countDown
    private final CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Both early returns below also skip posting startCore, so in those cases the socket is not
     * connected and initLatch is released only by release().
     */
    public AhaJsRuntime(IAppContext iAppContext) {
        super(iAppContext);

        jsCore = new JsCore(iAppContext);
        jsCore.setListener(new RuntimeSocketListener(this));
        lifecycleHandler = new ActivityEventHandlerImpl(jsCore, iAppContext);

        if (jsWorker == null || jsWorker.getModuleManager() == null) {
            AppBrandLogger.e("VscAhaJSRuntime", "mJSWorker or mJSWorker.getModuleManager() is null");
            return;
        }

        JSModuleHolder moduleHolder = jsWorker.getModuleManager().getModule(BridgeModule.aliasName());
        if (moduleHolder == null) {
            AppBrandLogger.e("VscAhaJSRuntime", "mJSWorker.getModuleManager().getModule(BridgeModule.aliasName()) is null");
            return;
        }
        bridgeModule = (BridgeModule) moduleHolder.getModule();

        if (bridgeModule != null) {
            // Every dispatch method below hands its send to postRunnable instead of sending on the
            // caller's thread; each builds a Native2JsCmd, serializes it with fastjson and writes
            // it to jsCore.
            bridgeModule.setDispatchProxy(new BridgeModule.DispatchProxy() {
                // Sends a subscribeHandler command with argc 3 that carries the callback id; if
                // parsing returns null or conversion throws, the command is still sent with no
                // data set.
                private void sendSubscribeCmd(int callbackId, String param, PluginTag pluginTag) {
                    Native2JsCmd native2JsCmd = new Native2JsCmd();
                    native2JsCmd.setCallbackId(callbackId);
                    native2JsCmd.setArgc(3f);
                    native2JsCmd.setName("subscribeHandler");

                    // The parsed result is cast to ApiMapResult inside the try, so a different
                    // result type raises ClassCastException, which is caught and logged like a
                    // conversion error.
                    ApiParsedResult apiParsed = ApiParamParser.parse(param, pluginTag, new ApiParamCallback());
                    if (apiParsed != null) {
                        try {
                            WritableMap paramsJson = ((ApiMapResult) apiParsed).toWritableMap();
                            // The WritableMap is cast to JavaOnlyMap and wrapped in an org.json
                            // JSONObject so its string form becomes the command data.
                            native2JsCmd.setData(new JSONObject((JavaOnlyMap)paramsJson).toString());
                        } catch (Exception e) {
                            ModuleLogger.record("modules/biz/openplatform/miniapp/", "VscAhaJSRuntime$1", "145");
                            Log.e("VscAhaJSRuntime", "Exception", e);
                        }
                    }

                    String text = JSON.toJSONString(native2JsCmd);
                    jsCore.sendMessage(text);
                }

                // invokeResultText becomes the command data; dispatchInvokeCallback passes
                // argvJsonStr here.
                private void sendInvokeCmd(int callbackId, String invokeResultText) {
                    Native2JsCmd native2JsCmd = new Native2JsCmd();
                    native2JsCmd.setCallbackId(callbackId);
                    native2JsCmd.setData(invokeResultText);
                    native2JsCmd.setArgc(2f);
                    // Uses invokeHandler with argc 2 and no event name, unlike the
                    // subscribeHandler commands built in this proxy.
                    native2JsCmd.setName("invokeHandler");

                    String invokeText = JSON.toJSONString(native2JsCmd);
                    jsCore.sendMessage(invokeText);

                }

                // Event push with no callback id: argc 2, the event name in the event field and
                // the payload string as data.
                private void sendSubscribeEvent(String event, String eventName) {
                    Native2JsCmd native2JsCmd = new Native2JsCmd();
                    native2JsCmd.setData(event);
                    native2JsCmd.setEvent(eventName);
                    native2JsCmd.setArgc(2f);
                    native2JsCmd.setName("subscribeHandler");

                    String text = JSON.toJSONString(native2JsCmd);
                    jsCore.sendMessage(text);
                }

                // Same as sendSubscribeEvent but also carries the target webview id, with argc
                // raised to 3.
                private void sendWebviewEvent(String event, String eventName, int webviewId) {
                    Native2JsCmd native2JsCmd = new Native2JsCmd();
                    native2JsCmd.setData(event);
                    native2JsCmd.setEvent(eventName);
                    native2JsCmd.setWebviewId(webviewId);
                    native2JsCmd.setArgc(3f);
                    native2JsCmd.setName("subscribeHandler");

                    String text = JSON.toJSONString(native2JsCmd);
                    jsCore.sendMessage(text);
                }

                // OutputJsonBuilder turns the API name and output parameter into the JSON payload,
                // which is sent as a subscribeHandler event named after the API.
                private void sendApiOutput(String apiName, IApiOutputParam outputParam) {
                    JSONObject outputJson = OutputJsonBuilder.build(apiName, outputParam);
                    Native2JsCmd native2JsCmd = new Native2JsCmd();
                    native2JsCmd.setData(outputJson.toString());
                    native2JsCmd.setEvent(apiName);
                    native2JsCmd.setName("subscribeHandler");
                    native2JsCmd.setArgc(2f);
                    String text = JSON.toJSONString(native2JsCmd);
                    jsCore.sendMessage(text);
                }

                @Override
                public void dispatchEvent(String eventName, String param) {
                    postRunnable(() -> sendSubscribeEvent(param, eventName));
                }

                @Override
                public void dispatchApiOutput(String operation, IApiOutputParam outputParam, boolean isInnerApi) {
                    // The operation name is passed to sendApiOutput as apiName and becomes the
                    // event field.
                    postRunnable(() -> sendApiOutput(operation, outputParam));
                }

                @Override
                public void dispatchWebviewEvent(String eventName, String params, int webviewId, boolean publishToAllPage) {
                    // Only eventName, params and webviewId reach the command.
                    postRunnable(() -> sendWebviewEvent(params, eventName, webviewId));
                }

                @Override
                public void dispatchInvokeCallback(int callbackId, String argvJsonStr, String functionName, String slotId) {
                    postRunnable(() -> sendInvokeCmd(callbackId, argvJsonStr));
                }

                @Override
                public void dispatchApiCallback(String param, PluginTag pluginTag, int callbackId) {
                    // Argument order is rearranged here: sendSubscribeCmd takes the callback id
                    // first.
                    postRunnable(() -> sendSubscribeCmd(callbackId, param, pluginTag));
                }
            });
        } else {
            AppBrandLogger.e("VscAhaJSRuntime", "mBridgeModule is null");
        }

        // Posted last, so the dispatch proxy is already installed when the socket connect is
        // requested.
        postRunnable(this::startCore);

    }

    @Override
    protected String getCoreJsName() {
        // Returns null, as no core script name is given here.
        return null;
    }

    @Override
    public void loadMainJs(LaunchScheduleCallback callback) {
        // Reset to 0 before the load is posted; the listener's onFailure sets it to 1.
        status = 0;
        postRunnable(() -> runMainJs(callback));
    }

    /**
     * Loads no script itself: it brackets the wait on initLatch between onLoadStart and
     * onLoadFinish. If the socket has already opened, await returns at once and both callbacks
     * fire back to back; otherwise the posted task blocks until onOpen or release counts the latch
     * down.
     */
    private void runMainJs(LaunchScheduleCallback callback) {
        AppBrandLogger.i("VscAhaJSRuntime", "load MainJs");

        callback.onLoadStart();

        // 等待网络握手成功
        try {
            initLatch.await();
        } catch (InterruptedException e) {
            // An interrupt is only logged; onLoadFinish is still called below, even though the
            // latch was not released.
            AppBrandLogger.eWithThrowable("VscAhaJSRuntime", "await interrupted", e);
        }

        callback.onLoadFinish();
    }

    @Override
    public void loadSubPackageMainJs(LaunchScheduleCallback callback, String name) {

    }

    /**
     * JsCore builds its client with autoConnect off, so no connection exists until this runs.
     */
    private void startCore() {
        // 启动 jsCore
        jsCore.start();
    }

    @Override
    public void release() {
        super.release();
        // Releases any runMainJs blocked on the latch. The latch starts at 1, and counting down a
        // CountDownLatch already at zero has no effect, so a later onOpen call is harmless.
        initLatch.countDown();
    }

    /**
     * Non-static inner class: besides the weak reference it reads the enclosing runtime's
     * initLatch, bridgeModule and inherited context and globalProps directly.
     */
    private class RuntimeSocketListener extends WebSocketListener2 {
        private final WeakReference<AhaJsRuntime> runtimeRef;

        public RuntimeSocketListener(AhaJsRuntime jsRuntime) {
            this.runtimeRef = new WeakReference<>(jsRuntime);
        }

        @Override
        public void onOpen(Response response) {
            // Counted down before the weak reference is checked, so a waiting loadMainJs resumes
            // even when the runtime has been cleared.
            initLatch.countDown();

            AppBrandLogger.i("VscAhaJSRuntime", "webSocket Open");
            new MonitorEvent2(MonitorEventKeys.SOCKET_OPEN, context).flush();

            if (runtimeRef.get() == null) {
                AppBrandLogger.e("VscAhaJSRuntime", "js runtime null ");
                return;
            }
            // The SDK version is read only to tag the INIT_WORKER monitor event.
            String jssdkVersion = GadgetJsDalteLinHandler.getInstance(context.getApplicationContext()).getString("sdk_version");

            // Builds {"name":"initWorker","data":<global props map>} and serializes it with
            // JsonUtils2 as the first message sent after the handshake.
            Map<String, Object> data = new HashMap<>();
            JavaOnlyMap initData = globalProps.toMap();
            data.put("name", "initWorker");
            data.put("data", initData);
            String result = JsonUtils2.toJson(data);
            new MonitorEvent2(MonitorEventKeys.INIT_WORKER, context)
                    .addCategoryValue("jssdk_version", jssdkVersion)
                    .flush();

            AppBrandLogger.i("VscAhaJSRuntime", "init work data " + result);
            runtimeRef.get().jsCore.sendMessage(result);

            // 连接建立后，在主线程通知当前 Activity
            AppbrandContext.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the runnable runs later on the main thread, by which
                    // time the runtime may have been collected.
                    if (runtimeRef.get() != null) {
                        runtimeRef.get().lifecycleHandler.onConnected(context.getCurrentActivity());
                    }
                }
            });
        }

        @Override
        public void onClosed(int code, String reason) {
            // Only logs and delegates; no lifecycle callback or monitor event is produced on
            // close.
            AppBrandLogger.e("VscAhaJSRuntime", "socket onClosed");
            super.onClosed(code, reason);
        }

        @Override
        public void onClosing(int code, String reason) {
            AppBrandLogger.e("VscAhaJSRuntime", "socket onClosing");
            super.onClosing(code, reason);
            // Without a context or a current activity there is nothing to notify, so neither
            // onDisconnected nor the SOCKET_CLOSING event happens.
            if (context == null || context.getCurrentActivity() == null) {
                AppBrandLogger.e("VscAhaJSRuntime", " socket onClosing appcontext "+(context==null));
                return;
            }

            runtimeRef.get().lifecycleHandler.onDisconnected(context.getCurrentActivity());
            new MonitorEvent2(MonitorEventKeys.SOCKET_CLOSING, context).flush();
        }

        @Override
        public void onFailure(Throwable t, Response response) {
            AppBrandLogger.e("VscAhaJSRuntime", "socket onFailure");
            super.onFailure(t, response);
            // Set before the context check, so the failed status is recorded even when no activity
            // can be notified.
            runtimeRef.get().status = 1;

            if (context == null || context.getCurrentActivity() == null) {
                AppBrandLogger.e("VscAhaJSRuntime", " socket onFailure appcontext "+(context==null));
                return;
            }

            runtimeRef.get().lifecycleHandler.onConnectFailed(context.getCurrentActivity());
            new MonitorEvent2(MonitorEventKeys.SOCKET_FAILURE, context).flush();
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            AppBrandLogger.i("VscAhaJSRuntime", "Receive RemoteJs sdk Msg ");

            // Empty text and a cleared runtime both end handling before any JSON parsing.
            if (TextUtils.isEmpty(text) || runtimeRef.get() == null) {
                return;
            }

            String name = JSON.parseObject(text).getString("name");

            // Inspector messages map the event field to lifecycle calls: "paused" to onPaused,
            // "resumed" to onResumed, "end" to onDisconnected; any other event value is ignored.
            if (TextUtils.equals(name, "inspector")) {
                // 处理生命周期事件
                if (context == null || context.getCurrentActivity() == null) {
                    AppBrandLogger.e("VscAhaJSRuntime", "Receive msg appcontext " + (context == null));
                    return;
                }

                String event = JSON.parseObject(text).getString("event");
                if (TextUtils.equals("paused", event)) {
                    runtimeRef.get().lifecycleHandler.onPaused(context.getCurrentActivity());
                } else if (TextUtils.equals("resumed", event)) {
                    runtimeRef.get().lifecycleHandler.onResumed(context.getCurrentActivity());
                } else if (TextUtils.equals("end", event)) {
                    runtimeRef.get().lifecycleHandler.onDisconnected(context.getCurrentActivity());
                }

            } else {
                // bridge module
                if (bridgeModule == null) {
                    AppBrandLogger.e("VscAhaJSRuntime", "onMessage: mBridgeModule is null");
                    return;
                }

                // Parsing into Js2NativeCmd and the bridge call both happen inside the posted
                // task, not on the socket callback thread.
                Runnable doTask = new Runnable() {
                    @Override
                    public void run() {
                        Js2NativeCmd js2NativeCmd = JSON.parseObject(text, Js2NativeCmd.class);
                        if (js2NativeCmd == null || TextUtils.isEmpty(js2NativeCmd.getName())) {
                            AppBrandLogger.e("VscAhaJSRuntime", " parse opdev remote cmd fail, text :" + text);
                            return;
                        }

                        // Timer, document-ready and network commands leave the result as "" but
                        // still get a reply; an unrecognised name returns from the default case
                        // with no reply at all.
                        String result = "";
                        switch (js2NativeCmd.getName()) {
                            case "setTimer":
                                bridgeModule.setTimer(
                                        js2NativeCmd.getTimerType(),
                                        js2NativeCmd.getTimerId(),
                                        js2NativeCmd.getTime());
                                break;
                            case "clearTimer":
                                bridgeModule.clearTimer(
                                        js2NativeCmd.getTimerType(),
                                        js2NativeCmd.getTimerId());
                                break;
                            case "onDocumentReady":
                                bridgeModule.onDocumentReady();
                                break;
                            case "onNetworkStatusChange":
                                bridgeModule.onNetworkStatusChange();
                                break;
                            case "invoke":
                                // invoke and publish return strings that are sent back unchanged
                                // as the result.
                                result = bridgeModule.invoke(
                                        js2NativeCmd.getEvent(),
                                        js2NativeCmd.getParams(),
                                        js2NativeCmd.getCallbackId());
                                break;
                            case "publish":
                                result = bridgeModule.publish(
                                        js2NativeCmd.getEvent(),
                                        js2NativeCmd.getParams(),
                                        js2NativeCmd.getWebviewIds());
                                break;
                            case "call":
                                try {
                                    // The params string is parsed as JSON and converted before the
                                    // call. A null map becomes an empty JavaOnlyMap, so the result
                                    // is "{}". If params is not valid JSON, for example "abc", new
                                    // JSONObject throws JSONException and the result is "".
                                    WritableMap ret = bridgeModule.call(
                                            js2NativeCmd.getEvent(),
                                            BridgeParamConverter.convert(new JSONObject(js2NativeCmd.getParams())),
                                            js2NativeCmd.getCallbackId());
                                    if (ret == null) {
                                        ret = new JavaOnlyMap();
                                    }
                                    result = new JSONObject((JavaOnlyMap)ret).toString();
                                } catch (JSONException e) {
                                    AppBrandLogger.eWithThrowable("VscAhaJSRuntime", "JsonError", e);
                                    result = "";
                                }
                                break;

                            default:
                                return;
                        }

                        // The reply repeats the request's callback id, event, name, params and
                        // webview ids alongside the result.
                        Result2JsCmd result2JsCmd = new Result2JsCmd();
                        result2JsCmd.setCallbackId(js2NativeCmd.getCallbackId());
                        result2JsCmd.setResult(result);
                        result2JsCmd.setEvent(js2NativeCmd.getEvent());
                        result2JsCmd.setName(js2NativeCmd.getName());
                        result2JsCmd.setParams(js2NativeCmd.getParams());
                        result2JsCmd.setWebviewIds(js2NativeCmd.getWebviewIds());

                        runtimeRef.get().jsCore.sendMessage(JSON.toJSONString(result2JsCmd));
                    }
                };

                runtimeRef.get().postRunnable(doTask);
            }
        }

        @Override
        public void onBinaryMessage(ByteString bytes) {
            // Binary frames are only passed to the base listener.
            super.onBinaryMessage(bytes);
        }

        @Override
        public void onReconnect() {
            AppBrandLogger.e("VscAhaJSRuntime", "socket onReconnect");
            // Reconnects are logged and delegated; initLatch is not touched here.
            super.onReconnect();
        }
    }
}
