/*
 * Exposes native operations to web pages as bridge methods. Each annotated method copies its
 * JavaScript parameters into a JSONObject and fetches a module under the bridge name, from the
 * helper looked up in the constructor or, for the two btm methods, from ContainerService. It then
 * registers the page's WebPageHost on that module and invokes it with a fresh InvokeCallback.
 * Results come back through that callback or through a WebBridgeHost, and reportResult both
 * answers the page and reports code, message, duration and URL to PlugInContainerService. The
 * handler keeps the activity, the container, the last URL and the most recently started module,
 * and release clears the first two and releases that module.
 */
package pay.jsb;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.bytedance.caijing.sdk.infra.base.api.container.ContainerService;
import com.bytedance.caijing.sdk.infra.base.api.container.interfaceWrapper.JSBResult;
import com.bytedance.caijing.sdk.infra.base.api.container.jsbDependency.ContainerName;
import com.bytedance.caijing.sdk.infra.base.api.container.jsbDependency.ContainerType;
import com.bytedance.caijing.sdk.infra.base.api.plugin.container.PlugInContainerService;
import com.bytedance.caijing.sdk.infra.base.impl.jsb.h5jsb.geninfo.QuanoZoError;
import com.bytedance.caijing.sdk.infra.base.impl.jsb.dalnelio.utils.ContainerUtils;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import app.container3.ContainerInfo;
import app.share.callback.ShareItemFetcher;
import app.trace3.ReportableTrace;
import app.trace3.WebPageHost;
import caijing.service.CJServiceManager;
import jsbridge.host.WebBridgeHost;
import webviewbridge.JsCallback;
import webviewbridge.JsModule;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves one page host. The activity and container given to the constructor are
 * shared by every bridge method, by the nested callback classes and by reportResult, so clearing
 * them in release affects calls still in flight.
 */
public class GaltaNorJsbHandler implements ReportableTrace {
    /**
     * Read lazily by the ContainerInfo that addModule registers, to build the container id;
     * release sets it to null, after which that id becomes an empty string.
     */
    public Activity activity;
    /**
     * Starts empty and is refreshed from the container only when reportResult runs on the main
     * looper, so reports made on other threads carry the last URL seen on the main thread, or ""
     * if there was none yet.
     */
    private String currentUrl = "";
    /**
     * Registered as the WebPageHost service on every module and read by reportResult for URL,
     * merchant id and app id; once it is null, reportResult still answers the page but skips the
     * report.
     */
    public WebPageHost container;
    /**
     * When non-null, toJson returns these entries in place of the default object it otherwise
     * builds.
     */
    private HashMap<String, String> extraInfo;
    /**
     * Holds the module whose addModule ran most recently; each new call replaces it, so release
     * only reaches the last one.
     */
    private JsModule currentCall;
    /**
     * Supplies a module per bridge name through fetchSecondary. It stays null when
     * PlugInContainerService or its helper is unavailable at construction, and then every method
     * that depends on it returns without answering the page.
     */
    private ShareItemFetcher jsbHelper;

    /**
     * The helper is resolved once here, so a PlugInContainerService that appears later is not used
     * by this instance for fetching, although reportResult looks the service up again on every
     * report.
     */
    public GaltaNorJsbHandler(Activity activity, WebPageHost container) {
        this.activity = activity;
        this.container = container;
        PlugInContainerService containerService = CJServiceManager.instance.getService(PlugInContainerService.class);
        if (containerService != null) {
            ShareItemFetcher jsbHelper = containerService.getJSBHelper();
            this.jsbHelper = jsbHelper;
        }
    }

    /**
     * Carries one invocation's bridge context, bridge name and parameters to its completion, so
     * each call gets its own instance and its own timing. The module is expected to call addModule
     * before onSuccess or onFailed: addModule starts the clock and registers the container
     * description the module can query.
     */
    private class InvokeCallback implements JsCallback {
        IBridgeContext context;
        String methodName;
        JSONObject params;
        /**
         * The value -1 means addModule has not run yet; in that case reportResult's subtraction
         * yields elapsedRealtime plus one, e.g. 5001 at an uptime of 5000 ms, rather than the
         * length of the call.
         */
        long startTime = -1;

        InvokeCallback(IBridgeContext context, String methodName, JSONObject params) {
            this.context = context;
            this.params = params;
            this.methodName = methodName;
        }

        /**
         * Wraps the module's payload as a success result and reports it with no ErrorInfo2, so the
         * report takes its code from the result itself.
         */
        @Override
        public void onSuccess(JSONObject data) {
            BridgeResult bridgeResult;
            // A null payload produces an empty success result, and no callback timestamp is added
            // in that case.
            if (data != null) {
                try {
                    // Wall-clock milliseconds are written into the module's own JSONObject before
                    // it is wrapped, so the page receives them as part of the response; request
                    // also sends a native invoke timestamp to pair with this one.
                    data.put("cj_jsb_native_callback_timestamp", System.currentTimeMillis());
                } catch (Exception e) {
                }
                bridgeResult = BridgeResult.Companion.createSuccessResult(data);
            } else {
                bridgeResult = BridgeResult.Companion.createSuccessResult();
            }
            // The original parameters are converted to a map only for the report; the page sees
            // nothing but bridgeResult.
            reportResult(context, bridgeResult, null, startTime, methodName, ContainerUtils.instance.convertJsonObject(params));
        }

        /**
         * Builds an error result from errMsg and the payload and looks up an ErrorInfo2 registered
         * for the bridge name, so the report can carry that entry's code with errMsg as its label.
         */
        @Override
        public void onFailed(String errMsg, JSONObject data) {
            // If data is null, put throws a NullPointerException that the empty catch absorbs, so
            // an error result is still created, with a null payload.
            try {
                data.put("cj_jsb_native_callback_timestamp", System.currentTimeMillis());
            } catch (Exception e) {
            }
            BridgeResult errorResult = BridgeResult.Companion.createErrorResult(errMsg, data);
            // When no entry exists for the method, error stays null and reportResult falls back to
            // the error result's own code with an empty message.
            ErrorInfo2 error = QuanoZoError.instance.getError(methodName);
            if (error != null) {
                error.setLabel(errMsg);
            }
            reportResult(context, errorResult, error, startTime, methodName, ContainerUtils.instance.convertJsonObject(params));
        }

        /**
         * Called with the module that is about to run. It records the start on the monotonic
         * clock, remembers the module so release can reach it, and registers a ContainerInfo that
         * describes this page.
         */
        @Override
        public void addModule(JsModule module) {
            // elapsedRealtime is unaffected by wall-clock changes, and reportResult subtracts
            // against the same clock, so the two readings are comparable.
            startTime = SystemClock.elapsedRealtime();
            // A null module still starts the clock, but it is neither stored in currentCall nor
            // given a ContainerInfo.
            if (module != null) {
                currentCall = module;
                // The anonymous ContainerInfo reads activity and container at the moment it is
                // queried rather than copying them, so answers change after release.
                module.registerService(ContainerInfo.class, new ContainerInfo() {
                    @Override
                    public String getContainerId() {
                        // The id is the activity's hashCode as a decimal string, e.g. a hashCode
                        // of 123456 gives "123456"; with no activity the id is "".
                        if (activity != null) {
                            return String.valueOf(activity.hashCode());
                        }
                        return "";
                    }

                    // Type and name are constants, so every module invoked through this handler is
                    // told it runs in an H5 container named CJ_H5.
                    @Override
                    public ContainerType getContainerType() {
                        return ContainerType.H5;
                    }

                    @Override
                    public ContainerName getContainerName() {
                        return ContainerName.CJ_H5;
                    }

                    // A null container, a null schema and an empty schema all yield "", so callers
                    // of getSchema never receive null.
                    @Override
                    public String getSchema() {
                        if (container == null || TextUtils.isEmpty(container.getSchema())) {
                            return "";
                        } else {
                            return container.getSchema();
                        }
                    }

                    // Both getExtras and getParams return null rather than empty maps, so modules
                    // that read them must handle null.
                    @Override
                    public Map<String, String> getExtras() {
                        return null;
                    }

                    @Override
                    public Map<String, String> getParams() {
                        return null;
                    }
                });
            }
        }
    }

    // Delivers the result to the page, then reports it with its timing to the container service.
    private void reportResult(IBridgeContext ctx, BridgeResult r, ErrorInfo2 error, long startTime, String methodName, Map<String, Object> params) {
        // A null ctx skips the page callback entirely; saveImgToAlbum relies on this by answering
        // the page itself and then passing null here so only the report runs.
        if (ctx != null) {
            // Even without a result the page is answered, with an empty success result, so a
            // script waiting on the callback is released.
            if (r != null) {
                ctx.callback(r);
            } else {
                ctx.callback(BridgeResult.Companion.createSuccessResult());
            }
        }
        // After release the container is null; the page has already been answered above, but
        // nothing is reported.
        if (container == null) {
            return;
        }
        // Duration is in elapsedRealtime milliseconds, e.g. a start of 10000 and a finish at 10350
        // give 350.
        long duration = SystemClock.elapsedRealtime() - startTime;
        int code;
        String msg;
        // An ErrorInfo2 wins with its own code and label; without one the result's code is used
        // with an empty message; with neither, code 1 is reported. For example an entry with code
        // 2001 whose label was set to "timeout" reports 2001 and "timeout".
        if (error != null) {
            code = error.getCode();
            msg = error.getLabel();
        } else if (r != null) {
            code = r.getCode();
            msg = "";
        } else {
            code = 1;
            msg = "";
        }
        // The URL is refreshed only on the main looper; a report made from any other thread reuses
        // the previous main-thread value, which is initially "".
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.currentUrl = container.getUrl();
        }

        // The service is looked up again for every report rather than cached, and when it is
        // absent the report is skipped after the page has already been answered.
        PlugInContainerService containerService = CJServiceManager.instance.getService(PlugInContainerService.class);
        if (containerService != null) {
            // Merchant id and app id come from the container, not from the call's parameters, so
            // every report from this handler carries the page's identifiers.
            containerService.reportJSBResult(methodName, this.currentUrl, true, params, code, msg, duration, container.getMerchantId(), container.getAppId());
        }
    }


    /**
     * Forwards level, tag and log text to the module registered for "brilano.alog". Like every
     * jsbHelper-backed method below, it does nothing when the helper or the fetched module is
     * null, and any exception is swallowed; in those cases the page receives no callback.
     */
    @BridgeMethod(value = "brilano.alog")
    public void alog(@BridgeContext final IBridgeContext context, @BridgeParam("level") String level, @BridgeParam("tag") String tag, @BridgeParam("log") String log) {
        try {
            JSONObject data = new JSONObject();
            // On Android's JSONObject, putting a null value removes the key, so a parameter that
            // arrives as null is simply absent from data rather than present as null.
            data.put("tag", tag);
            data.put("log", log);
            data.put("level", level);
            // The helper is checked on each call because the constructor may have left it null.
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.alog");
                if (jsModule != null) {
                    // WebPageHost is registered before invoke so the module can reach the
                    // container during the call.
                    jsModule.registerService(WebPageHost.class, this.container);
                    // The activity comes from the bridge context of this call, not from the stored
                    // field, and the same data object goes both to the module and, through
                    // InvokeCallback, into the report.
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.alog", data));
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Forwards the six real-name authorisation fields as strings under the same keys they arrived
     * with; any that arrive as null are left out, following the JSONObject put rule.
     */
    @BridgeMethod(value = "brilano.CJAuth")
    public void authRealName(@BridgeContext final IBridgeContext context, @BridgeParam("app_id") String appId, @BridgeParam("merchant_id") String merchantId, @BridgeParam("log_data") String logData, @BridgeParam("theme") String theme, @BridgeParam("scene") String scene, @BridgeParam("style") String style) {
        try {
            JSONObject data = new JSONObject();
            data.put("app_id", appId);
            data.put("merchant_id", merchantId);
            data.put("log_data", logData);
            data.put("theme", theme);
            data.put("scene", scene);
            data.put("style", style);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.CJAuth");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.CJAuth", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the biometric state query with keys kept in the camelCase they arrived in.
     * onlyReturnDeviceType is a primitive boolean, so its key is always present, unlike the string
     * fields.
     */
    @BridgeMethod(value = "brilano.bioPaymentShowState")
    public void bioPaymentShowState(@BridgeContext final IBridgeContext context, @BridgeParam("appId") String appId, @BridgeParam("signType") String signType, @BridgeParam("sign") String sign, @BridgeParam("uid") String uid, @BridgeParam("merchantId") String merchantId, @BridgeParam("did") String did, @BridgeParam("timestamp") String timestamp, @BridgeParam("is_caijing_saas") String isCaijingSaas, @BridgeParam("onlyReturnDeviceType") boolean onlyReturnDeviceType) {
        try {
            JSONObject data = new JSONObject();
            data.put("appId", appId);
            data.put("signType", signType);
            data.put("sign", sign);
            data.put("uid", uid);
            data.put("merchantId", merchantId);
            data.put("did", did);
            data.put("timestamp", timestamp);
            data.put("onlyReturnDeviceType", onlyReturnDeviceType);
            // Unlike the other string fields, an empty value is also left out here: both null and
            // "" omit the key, while "1" is sent.
            if (!TextUtils.isEmpty(isCaijingSaas)) {
                data.put("is_caijing_saas", isCaijingSaas);
            }
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.bioPaymentShowState");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.bioPaymentShowState", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes no parameters and sends an empty object, so the bridge name alone selects what the
     * module does.
     */
    @BridgeMethod(value = "brilano.blockNativeBack")
    public void blockNativeBack(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.blockNativeBack");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.blockNativeBack", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The parameter named data is a String, so the outgoing object is called jsonData; method and
     * data are both sent as plain strings.
     */
    @BridgeMethod(value = "brilano.callHostApp")
    public void callHostApp(@BridgeContext final IBridgeContext context, @BridgeParam("method") String method, @BridgeParam("data") String data) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("method", method);
            jsonData.put("data", data);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.callHostApp");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.callHostApp", jsonData));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object; any entry information comes back only through InvokeCallback.
     */
    @BridgeMethod(value = "brilano.ccmGetEntryInfo")
    public void ccmGetEntryInfo(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.ccmGetEntryInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.ccmGetEntryInfo", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards open_url unchanged. "brilano.isAppInstalled" sends the same key under a different
     * bridge name, so each reaches its own module.
     */
    @BridgeMethod(value = "brilano.checkAppInstalled")
    public void checkAppInstalled(@BridgeContext final IBridgeContext context, @BridgeParam("open_url") String openUrl) {
        try {
            JSONObject data = new JSONObject();
            data.put("open_url", openUrl);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.checkAppInstalled");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.checkAppInstalled", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both flags are primitive booleans and therefore always present. A ContextCallbackAdapter is
     * also registered, giving the module a second way to answer the page besides InvokeCallback.
     */
    @BridgeMethod(value = "brilano.checkLivePlugin")
    public void checkLivePlugin(@BridgeContext final IBridgeContext context, @BridgeParam("is_install_background") boolean isInstallBackground, @BridgeParam("is_only_check") boolean isOnlyCheck) {
        try {
            JSONObject data = new JSONObject();
            data.put("is_install_background", isInstallBackground);
            data.put("is_only_check", isOnlyCheck);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.checkLivePlugin");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    // The adapter and the InvokeCallback share this call's bridge context, so a
                    // module using both sends the page two callbacks.
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.checkLivePlugin", data));
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Besides InvokeCallback, this method registers its own WebBridgeHost whose handleResult
     * converts a JSBResult into a BridgeResult and passes it to reportResult with this call's
     * context, so that path both answers the page and reports the call.
     */
    @BridgeMethod(value = "brilano.chooseMedia")
    public void chooseMedia(@BridgeContext final IBridgeContext context, @BridgeParam("camera_type") String cameraType, @BridgeParam("source_type") String sourceType, @BridgeParam("compress_size") int compressSize, @BridgeParam("save_to_dcim") String saveToDcim, @BridgeParam("maxCount") int maxCount) {
        try {
            long startTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            data.put("camera_type", cameraType);
            data.put("source_type", sourceType);
            data.put("compress_size", compressSize);
            data.put("save_to_dcim", saveToDcim);
            data.put("maxCount", maxCount);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.chooseMedia");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    // This host is created per call and captures this call's context, data and
                    // bridge name.
                    WebBridgeHost webBridgeHost = new WebBridgeHost() {
                        @Override
                        public void handleResult(JSBResult jsbResult) {
                            // A null JSBResult is dropped: no page callback and no report.
                            if (jsbResult == null) {
                                return;
                            }
                            ErrorInfo2 error2 = new ErrorInfo2(0, "");
                            // createErrorResult only supplies the object; code, message, data and
                            // the raw flag are then overwritten from jsbResult, so a jsbResult
                            // with code 0 reaches the page with code 0.
                            BridgeResult result = BridgeResult.Companion.createErrorResult();
                            result.setCode(jsbResult.getCode());
                            result.setMessage(jsbResult.getMessage());
                            result.setData(jsbResult.getData());
                            // The raw flag from jsbResult is carried onto the result through
                            // ResultHelper before the result is handed on.
                            ResultHelper.setRawValue(result, jsbResult.isRaw());

                            // Both branches pass the same context and result to reportResult, so
                            // the page sees the same callback either way; they differ only in the
                            // ErrorInfo2 supplied, which decides the code and message in the
                            // report.
                            if (jsbResult.getCode() != 0) {
                                reportResult(context, result, error2, startTime, "brilano.chooseMedia", ContainerUtils.instance.convertJsonObject(data));
                            } else {
                                ErrorInfo2 errorCode = QuanoZoError.instance.getError("brilano.chooseMedia");
                                if (errorCode != null) {
                                    error2 = errorCode.setLabel(jsbResult.getMessage());
                                }
                                reportResult(context, result, error2, startTime, "brilano.chooseMedia", ContainerUtils.instance.convertJsonObject(data));
                            }
                        }

                        // Activity and WebView are taken from the bridge context, with null
                        // returned when there is no context.
                        @Override
                        public Activity getActivity() {
                            if (context != null) {
                                return context.getActivity();
                            }
                            return null;
                        }

                        @Override
                        public WebView getWebView() {
                            if (context != null) {
                                return context.getWebView();
                            }
                            return null;
                        }

                        // This host reports an empty callback id.
                        @Override
                        public String getCallbackId() {
                            return "";
                        }
                    };
                    // Registered after WebPageHost and before invoke, so the module can look it up
                    // while it runs.
                    jsModule.registerService(WebBridgeHost.class, webBridgeHost);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.chooseMedia", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * params arrives as a JSONObject and is nested as an object, not as a string. This method
     * catches Throwable rather than Exception, so errors as well as exceptions end the call
     * without a page callback.
     */
    @BridgeMethod(value = "brilano.ai")
    public void cjAi(
            @BridgeContext final IBridgeContext context, 
            @BridgeParam("biz") String biz, 
            @BridgeParam("params") JSONObject params
    ) {
        try {
            JSONObject data = new JSONObject();
            data.put("biz", biz);
            data.put("params", params);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.ai");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.ai", data));
                }
            }
        } catch (Throwable e) {}
    }

    /**
     * disable_animation is forwarded as the integer received, so its key is always present.
     */
    @BridgeMethod(value = "brilano.close")
    public void closeCurrentActivity(@BridgeContext final IBridgeContext context, @BridgeParam("disable_animation") int disableAnimation) {
        try {
            JSONObject data = new JSONObject();
            data.put("disable_animation", disableAnimation);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.close");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.close", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards only the id; "brilano.setWebviewInfo" also sends an id key, but to its own module.
     */
    @BridgeMethod(value = "brilano.closeWebview")
    public void closeWebView(@BridgeContext final IBridgeContext context, @BridgeParam("id") String id) {
        try {
            JSONObject data = new JSONObject();
            data.put("id", id);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.closeWebview");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.closeWebview", data));
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Forwards the text as received; a null text leaves the object empty.
     */
    @BridgeMethod(value = "brilano.copyToClipboard")
    public void copyToClipboard(@BridgeContext final IBridgeContext context, @BridgeParam("text") String text) {
        try {
            JSONObject data = new JSONObject();
            data.put("text", text);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.copyToClipboard");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.copyToClipboard", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The bridge name registered is brilano.faceVerifyFullPage. This overload is selected by that
     * annotation, not by the method name.
     */
    @BridgeMethod(value = "brilano.faceVerifyFullPage")
    public void copyToClipboard(@BridgeContext final IBridgeContext context, @BridgeParam("app_id") String appId, @BridgeParam("merchant_id") String merchantId, @BridgeParam("order_id") String orderId, @BridgeParam("server_source") String serverSource, @BridgeParam("risk_source") String riskSource, @BridgeParam("live_route") String liveRoute, @BridgeParam("is_signed") String isSigned, @BridgeParam("configuration_params") String configurationParams, @BridgeParam("ext_params") String extParams) {
        try {
            // The nine fields are forwarded as strings under their bridge names, including
            // configuration_params and ext_params, which are not parsed here.
            JSONObject data = new JSONObject();
            data.put("app_id", appId);
            data.put("merchant_id", merchantId);
            data.put("order_id", orderId);
            data.put("server_source", serverSource);
            data.put("risk_source", riskSource);
            data.put("live_route", liveRoute);
            data.put("is_signed", isSigned);
            data.put("configuration_params", configurationParams);
            data.put("ext_params", extParams);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.faceVerifyFullPage");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.faceVerifyFullPage", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * type is a primitive int and always present. The ContextCallbackAdapter lets the module
     * answer the page through WebBridgeHost, which always yields a success result.
     */
    @BridgeMethod(value = "brilano.deviceInfo")
    public void deviceInfo(@BridgeContext final IBridgeContext context, @BridgeParam("type") int type) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", type);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.deviceInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.deviceInfo", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * disallow is sent as a number, not as a boolean or a string.
     */
    @BridgeMethod(value = "brilano.disallowCapture")
    public void disallowCapture(@BridgeContext final IBridgeContext context, @BridgeParam("disallow") int disallow) {
        try {
            JSONObject data = new JSONObject();
            data.put("disallow", disallow);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.disallowCapture");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.disallowCapture", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards a single host string to the module; nothing is resolved in this method.
     */
    @BridgeMethod(value = "brilano.dnsPrefetch")
    public void dnsPrefetch(@BridgeContext final IBridgeContext context, @BridgeParam("host") String host) {
        try {
            JSONObject data = new JSONObject();
            data.put("host", host);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.dnsPrefetch");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.dnsPrefetch", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards url and return_url unchanged; both are strings and are not checked here.
     */
    @BridgeMethod(value = "brilano.facepp")
    public void doFaceWithKS(@BridgeContext final IBridgeContext context, @BridgeParam("url") String url, @BridgeParam("return_url") String returnUrl) {
        try {
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("return_url", returnUrl);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.facepp");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.facepp", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Eleven values are forwarded under keys identical to their bridge parameter names, including
     * frontUploadInteface and backUploadInteface as spelled, so renaming either side alone changes
     * what the module receives. compress_size is the only number.
     */
    @BridgeMethod(value = "brilano.ocr")
    public void doOCR(@BridgeContext final IBridgeContext context, @BridgeParam("type") String type, @BridgeParam("merchant_id") String merchantId, @BridgeParam("app_id") String appId, @BridgeParam("rule") String rule, @BridgeParam("compress_size") int compressSize, @BridgeParam("track_base_param") String trackBaseParam, @BridgeParam("frontUploadInteface") String frontUploadInterface, @BridgeParam("backUploadInteface") String backUploadInterface, @BridgeParam("publicKey") String publicKey, @BridgeParam("is_caijing_saas") String isCaijingSaas, @BridgeParam("params") String params) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", type);
            data.put("merchant_id", merchantId);
            data.put("app_id", appId);
            data.put("rule", rule);
            data.put("compress_size", compressSize);
            data.put("track_base_param", trackBaseParam);
            data.put("frontUploadInteface", frontUploadInterface);
            data.put("backUploadInteface", backUploadInterface);
            data.put("publicKey", publicKey);
            data.put("is_caijing_saas", isCaijingSaas);
            data.put("params", params);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.ocr");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.ocr", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards download_url and file_name; nothing in this method restricts the file type.
     */
    @BridgeMethod(value = "brilano.downloadFile")
    public void downloadPdfFile(@BridgeContext final IBridgeContext context, @BridgeParam("download_url") String downloadUrl, @BridgeParam("file_name") String fileName) {
        try {
            JSONObject data = new JSONObject();
            data.put("download_url", downloadUrl);
            data.put("file_name", fileName);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.downloadFile");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.downloadFile", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the verify id and token as strings to the "brilano.dyVerify" module.
     */
    @BridgeMethod(value = "brilano.dyVerify")
    public void dyVerify(@BridgeContext final IBridgeContext context, @BridgeParam("verify_id") String verifyId, @BridgeParam("verify_token") String verifyToken) {
        try {
            JSONObject data = new JSONObject();
            data.put("verify_id", verifyId);
            data.put("verify_token", verifyToken);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.dyVerify");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.dyVerify", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards sdk_info as a string to the "brilano.melrevan" module.
     */
    @BridgeMethod(value = "brilano.melrevan")
    public void melrevan(@BridgeContext final IBridgeContext context, @BridgeParam("sdk_info") String sdkInfo) {
        try {
            JSONObject data = new JSONObject();
            data.put("sdk_info", sdkInfo);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.melrevan");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.melrevan", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The bridge parameter "context" is held in the Java variable content and sent back under the
     * "context" key; policy is the only integer field.
     */
    @BridgeMethod(value = "brilano.backBlock")
    public void executeBackBlock(@BridgeContext final IBridgeContext context, @BridgeParam("title") String title, @BridgeParam("context") String content, @BridgeParam("policy") int policy, @BridgeParam("confirm") String confirm, @BridgeParam("cancel") String cancel, @BridgeParam("enable_animation") String enableAnimation) {
        try {
            JSONObject data = new JSONObject();
            data.put("title", title);
            data.put("context", content);
            data.put("policy", policy);
            data.put("confirm", confirm);
            data.put("cancel", cancel);
            data.put("enable_animation", enableAnimation);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.backBlock");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.backBlock", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Ten strings are forwarded; the outgoing object is named jsonData because one bridge
     * parameter is itself named data. code is sent as a string here.
     */
    @BridgeMethod(value = "brilano.closeCallback")
    public void executeCloseAndCallback(@BridgeContext final IBridgeContext context, @BridgeParam("service") String service, @BridgeParam("code") String code, @BridgeParam("data") String data, @BridgeParam("amount") String amount, @BridgeParam("success_desc") String successDesc, @BridgeParam("fail_desc") String failDesc, @BridgeParam("callback_id") String callbackId, @BridgeParam("ext") String ext, @BridgeParam("style") String style, @BridgeParam("pay_token") String payToken) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("service", service);
            jsonData.put("code", code);
            jsonData.put("data", data);
            jsonData.put("amount", amount);
            jsonData.put("success_desc", successDesc);
            jsonData.put("fail_desc", failDesc);
            jsonData.put("callback_id", callbackId);
            jsonData.put("ext", ext);
            jsonData.put("style", style);
            jsonData.put("pay_token", payToken);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.closeCallback");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.closeCallback", jsonData));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the data string unchanged; the outgoing object is named jsonData to avoid the
     * parameter name.
     */
    @BridgeMethod(value = "brilano.decrypt")
    public void executeDecrypt(@BridgeContext final IBridgeContext context, @BridgeParam("data") String data) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("data", data);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.decrypt");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.decrypt", jsonData));
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Forwards data together with public_key and isec_key, each unchanged.
     */
    @BridgeMethod(value = "brilano.encrypt")
    public void executeEncrypt(@BridgeContext final IBridgeContext context, @BridgeParam("data") String data, @BridgeParam("public_key") String publicKey, @BridgeParam("isec_key") String isecKey) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("data", data);
            jsonData.put("public_key", publicKey);
            jsonData.put("isec_key", isecKey);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.encrypt");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.encrypt", jsonData));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The payment payload arrives as one string and is sent as one string field.
     */
    @BridgeMethod(value = "brilano.pay")
    public void executePay(@BridgeContext final IBridgeContext context, @BridgeParam("data") String data) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("data", data);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.pay");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.pay", jsonData));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards data and type as strings to the notification module.
     */
    @BridgeMethod(value = "brilano.sendNotification")
    public void executeSendNotification(@BridgeContext final IBridgeContext context, @BridgeParam("data") String data, @BridgeParam("type") String type) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("data", data);
            jsonData.put("type", type);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.sendNotification");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.sendNotification", jsonData));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards the five page values and adds use_new_api, which is fixed in this method.
     */
    @BridgeMethod(value = "brilano.faceVerification")
    public void faceVerification(@BridgeContext final IBridgeContext context, @BridgeParam("scene") String scene, @BridgeParam("ticket") String ticket, @BridgeParam("mode") String mode, @BridgeParam("cert_app_id") String certAppId, @BridgeParam("eventParams") String eventParams) {
        try {
            JSONObject data = new JSONObject();
            data.put("scene", scene);
            data.put("ticket", ticket);
            data.put("mode", mode);
            data.put("cert_app_id", certAppId);
            // The value is the string "true", not a boolean, and it does not depend on anything
            // the page sends.
            data.put("use_new_api", "true");
            data.put("eventParams", eventParams);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.faceVerification");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.faceVerification", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * isExposure is forwarded as a string, not a boolean.
     */
    @BridgeMethod(value = "brilano.abTest")
    public void getABTest(@BridgeContext final IBridgeContext context, @BridgeParam("ab_setting_key") String abSettingKey, @BridgeParam("isExposure") String isExposure) {
        try {
            JSONObject data = new JSONObject();
            data.put("ab_setting_key", abSettingKey);
            data.put("isExposure", isExposure);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.abTest");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.abTest", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends an empty object; the app information comes back only through InvokeCallback.
     */
    @BridgeMethod(value = "brilano.getAppInfo")
    public void getAppInfo(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.getAppInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.getAppInfo", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends open_url to "brilano.isAppInstalled", which is distinct from
     * "brilano.checkAppInstalled" though it carries the same key.
     */
    @BridgeMethod(value = "brilano.isAppInstalled")
    public void getAppIsInstalled(@BridgeContext final IBridgeContext context, @BridgeParam("open_url") String openUrl) {

        try {
            JSONObject data = new JSONObject();
            data.put("open_url", openUrl);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.isAppInstalled");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.isAppInstalled", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends an empty object; the timing values come back through InvokeCallback.
     */
    @BridgeMethod(value = "brilano.getH5InitTime")
    public void getH5InitTime(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.getH5InitTime");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.getH5InitTime", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards id and registers a ContextCallbackAdapter, so the module may answer through
     * WebBridgeHost as well as through InvokeCallback.
     */
    @BridgeMethod(value = "brilano.getMegaObject")
    public void getMegaObject(@BridgeContext final IBridgeContext context, @BridgeParam("id") String id) {
        try {
            JSONObject data = new JSONObject();
            data.put("id", id);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.getMegaObject");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.getMegaObject", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object to the "brilano.getPhoneInfo" module.
     */
    @BridgeMethod(value = "brilano.getPhoneInfo")
    public void getPhoneInfo(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.getPhoneInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.getPhoneInfo", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object to the "brilano.vipInfo" module.
     */
    @BridgeMethod(value = "brilano.vipInfo")
    public void getVipInfo(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.vipInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.vipInfo", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * params is forwarded as an unparsed string.
     */
    @BridgeMethod(value = "brilano.goMyBankCard")
    public void goMyBankCard(@BridgeContext final IBridgeContext context, @BridgeParam("params") String params) {
        try {
            JSONObject data = new JSONObject();
            data.put("params", params);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.goMyBankCard");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.goMyBankCard", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * params is forwarded as an unparsed string, as in goMyBankCard, but to its own module.
     */
    @BridgeMethod(value = "brilano.goRecharge")
    public void goRecharge(@BridgeContext final IBridgeContext context, @BridgeParam("params") String params) {
        try {
            JSONObject data = new JSONObject();
            data.put("params", params);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.goRecharge");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.goRecharge", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object to the "brilano.goSettings" module.
     */
    @BridgeMethod(value = "brilano.goSettings")
    public void goSettings(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.goSettings");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.goSettings", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object; "brilano.showLoading" uses its own module, so the two are paired only
     * through the modules themselves.
     */
    @BridgeMethod(value = "brilano.hideLoading")
    public void hideLoading(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.hideLoading");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.hideLoading", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards the six login values as strings under the names they arrived with.
     */
    @BridgeMethod(value = "brilano.loginAPI")
    public void loginAPI(@BridgeContext final IBridgeContext context, @BridgeParam("merchant_id") String merchantId, @BridgeParam("app_id") String appId, @BridgeParam("tagAid") String tagAid, @BridgeParam("loginMode") String loginMode, @BridgeParam("loginExt") String loginExt, @BridgeParam("track_base_params") String trackBaseParams) {
        try {
            JSONObject data = new JSONObject();
            data.put("merchant_id", merchantId);
            data.put("app_id", appId);
            data.put("tagAid", tagAid);
            data.put("loginMode", loginMode);
            data.put("loginExt", loginExt);
            data.put("track_base_params", trackBaseParams);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.loginAPI");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.loginAPI", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The Java name differs from the bridge name; the annotation value "brilano.login" is what the
     * page calls, and an empty object is sent.
     */
    @BridgeMethod(value = "brilano.login")
    public void loginFailure(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.login");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.login", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards service, data, response, sign and sign_type as strings; the object is named
     * jsonData because one parameter is named data.
     */
    @BridgeMethod(value = "brilano.notifyOrderResult")
    public void notifyOrderResult(@BridgeContext final IBridgeContext context, @BridgeParam("service") String service, @BridgeParam("data") String data, @BridgeParam("response") String response, @BridgeParam("sign") String sign, @BridgeParam("sign_type") String signType) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("service", service);
            jsonData.put("data", data);
            jsonData.put("response", response);
            jsonData.put("sign", sign);
            jsonData.put("sign_type", signType);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.notifyOrderResult");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), jsonData, new InvokeCallback(context, "brilano.notifyOrderResult", jsonData));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object to the "brilano.setVisible" module.
     */
    @BridgeMethod(value = "brilano.setVisible")
    public void notifyWebViewVisibility(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.setVisible");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.setVisible", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fourteen values are forwarded; show_loading is the only integer, and flags such as
     * hide_status_bar or hide_title_bar stay strings.
     */
    @BridgeMethod(value = "brilano.goH5")
    public void openH5(@BridgeContext final IBridgeContext context, @BridgeParam("title") String title, @BridgeParam("url") String url, @BridgeParam("hide_status_bar") String hideStatusBar, @BridgeParam("background_color") String backgroundColor, @BridgeParam("status_bar_text_style") String statusBarTextStyle, @BridgeParam("back_button_color") String backButtonColor, @BridgeParam("back_button_icon") String backButtonIcon, @BridgeParam("title_text_color") String titleTextColor, @BridgeParam("title_bar_bg_color") String titleBarBgColor, @BridgeParam("hide_title_bar") String hideTitleBar, @BridgeParam("canvas_mode") String canvasMode, @BridgeParam("show_loading") int showLoading, @BridgeParam("enable_font_scale") String enableFontScale, @BridgeParam("is_caijing_saas") String isCaijingSaas) {
        try {
            JSONObject data = new JSONObject();
            data.put("title", title);
            data.put("url", url);
            data.put("hide_status_bar", hideStatusBar);
            data.put("background_color", backgroundColor);
            data.put("status_bar_text_style", statusBarTextStyle);
            data.put("back_button_color", backButtonColor);
            data.put("back_button_icon", backButtonIcon);
            data.put("title_text_color", titleTextColor);
            data.put("title_bar_bg_color", titleBarBgColor);
            data.put("hide_title_bar", hideTitleBar);
            data.put("canvas_mode", canvasMode);
            data.put("show_loading", showLoading);
            data.put("enable_font_scale", enableFontScale);
            data.put("is_caijing_saas", isCaijingSaas);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.goH5");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.goH5", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * enable_animation, fullpage and show_loading are integers and always present; url and
     * background_color are left out when null.
     */
    @BridgeMethod(value = "brilano.CJModalView")
    public void openModalView(@BridgeContext final IBridgeContext context, @BridgeParam("url") String url, @BridgeParam("enable_animation") int enableAnimation, @BridgeParam("fullpage") int fullpage, @BridgeParam("background_color") String backgroundColor, @BridgeParam("show_loading") int showLoading) {
        try {
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("enable_animation", enableAnimation);
            data.put("fullpage", fullpage);
            data.put("background_color", backgroundColor);
            data.put("show_loading", showLoading);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.CJModalView");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.CJModalView", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards goto_type and url as strings to the "brilano.openPage" module.
     */
    @BridgeMethod(value = "brilano.openPage")
    public void openPage(@BridgeContext final IBridgeContext context, @BridgeParam("goto_type") String gotoType, @BridgeParam("url") String url) {
        try {
            JSONObject data = new JSONObject();
            data.put("goto_type", gotoType);
            data.put("url", url);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.openPage");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.openPage", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * action_params is a JSONObject and is nested as an object, so its fields reach the module
     * without being turned into a string.
     */
    @BridgeMethod(value = "brilano.operateCert")
    public void operateCert(@BridgeContext final IBridgeContext context, @BridgeParam("action_type") String actionType, @BridgeParam("action_params") JSONObject actionParams) {
        try {
            JSONObject data = new JSONObject();
            data.put("action_type", actionType);
            data.put("action_params", actionParams);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.operateCert");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.operateCert", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The Java parameter scheme is sent under the key app_scheme. The method is private, unlike
     * the others.
     */
    @BridgeMethod(value = "brilano.openAppByScheme")
    private void openAppByScheme(@BridgeContext final IBridgeContext context, @BridgeParam("app_scheme") String scheme) {
        try {
            JSONObject data = new JSONObject();
            data.put("app_scheme", scheme);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.openAppByScheme");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.openAppByScheme", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards infoStr as a single string to the "brilano.authAlipay" module.
     */
    @BridgeMethod(value = "brilano.authAlipay")
    public void authAlipay(@BridgeContext final IBridgeContext context, @BridgeParam("infoStr") String infoStr) {
        try {
            JSONObject data = new JSONObject();
            data.put("infoStr", infoStr);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.authAlipay");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.authAlipay", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * service is an integer here, while the other payment fields stay strings.
     */
    @BridgeMethod(value = "brilano.ttpay")
    public void pay(@BridgeContext final IBridgeContext context, @BridgeParam("sdk_info") String sdkInfo, @BridgeParam("ext") String ext, @BridgeParam("service") int service, @BridgeParam("sub_way") String subWay, @BridgeParam("referer") String referer) {
        try {
            JSONObject data = new JSONObject();
            data.put("sdk_info", sdkInfo);
            data.put("ext", ext);
            data.put("service", service);
            data.put("sub_way", subWay);
            data.put("referer", referer);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.ttpay");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.ttpay", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends an empty object to the "brilano.payInfo" module.
     */
    @BridgeMethod(value = "brilano.payInfo")
    public void payInfo(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.payInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.payInfo", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * event_list is forwarded as one string, not parsed into individual events.
     */
    @BridgeMethod(value = "brilano.performanceTracker")
    public void performanceTracker(@BridgeContext final IBridgeContext context, @BridgeParam("event_list") String eventList) {
        try {
            JSONObject data = new JSONObject();
            data.put("event_list", eventList);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.performanceTracker");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.performanceTracker", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The only bridge name here outside the "brilano." prefix. context is a JSONObject nested as
     * is, and a ContextCallbackAdapter is registered alongside InvokeCallback.
     */
    @BridgeMethod(value = "pia.rendering.execute")
    public void piaMethod(@BridgeContext final IBridgeContext context, @BridgeParam("url") String url, @BridgeParam("context") JSONObject jSONContext) {
        try {
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("context", jSONContext);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("pia.rendering.execute");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "pia.rendering.execute", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * urls is sent as one string, and a ContextCallbackAdapter is registered so the module can
     * answer the page directly.
     */
    @BridgeMethod(value = "brilano.preconnect")
    public void preConnect(@BridgeContext final IBridgeContext context, @BridgeParam("urls") String urls) {
        try {
            JSONObject data = new JSONObject();
            data.put("urls", urls);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.preconnect");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.preconnect", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards path unchanged to the prefetch module.
     */
    @BridgeMethod(value = "brilano.prefetchData")
    public void prefetchData(@BridgeContext final IBridgeContext context, @BridgeParam("path") String path) {
        try {
            JSONObject data = new JSONObject();
            data.put("path", path);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.prefetchData");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.prefetchData", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards event name, params and timestamp as strings and registers a ContextCallbackAdapter
     * for direct answers to the page.
     */
    @BridgeMethod(value = "brilano.publishEvent")
    public void publishEvent(@BridgeContext final IBridgeContext context, @BridgeParam("event_name") String eventName, @BridgeParam("params") String params, @BridgeParam("timestamp") String timestamp) {
        try {
            JSONObject data = new JSONObject();
            data.put("event_name", eventName);
            data.put("params", params);
            data.put("timestamp", timestamp);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.publishEvent");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.publishEvent", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards the request description together with timing fields, and copies one query value out
     * of the URL when it is present.
     */
    @BridgeMethod(value = "brilano.request")
    public void request(@BridgeContext final IBridgeContext context, @BridgeParam("url") String url, @BridgeParam("method") String method, @BridgeParam("dataType") String dataType, @BridgeParam("params") String params, @BridgeParam("header") String header, @BridgeParam("need_cj_jsb_timestamp") String needTimestamp, @BridgeParam("cj_jsb_fe_invoke_timestamp") String feInvokeTimestamp) {
        try {
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("method", method);
            data.put("dataType", dataType);
            data.put("params", params);
            data.put("header", header);
            // The native invoke time is stamped next to the page's cj_jsb_fe_invoke_timestamp, and
            // onSuccess later adds cj_jsb_native_callback_timestamp to the response, giving three
            // points for the same call.
            data.put("cj_jsb_native_invoke_timestamp", System.currentTimeMillis());
            data.put("cj_jsb_fe_invoke_timestamp", feInvokeTimestamp);
            data.put("need_cj_jsb_timestamp", needTimestamp);

            // The nested try keeps a URL that fails to parse, including a null url, which makes
            // Uri.parse throw, from aborting the request; the extra field is then simply not
            // added.
            try {
                Uri uri = Uri.parse(url);
                // Only a non-empty value is copied, e.g. a url whose query contains
                // old_struct_use_cj_data=abc adds "abc", and a url without that parameter adds
                // nothing.
                String cjData = uri.getQueryParameter("old_struct_use_cj_data");
                if (!TextUtils.isEmpty(cjData)) {
                    data.put("old_struct_use_cj_data", cjData);
                }
            } catch (Exception e) {
            }

            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.request");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.request", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards url and referer as strings to the "brilano.requestWXH5Payment" module.
     */
    @BridgeMethod(value = "brilano.requestWXH5Payment")
    public void requestWXH5Payment(@BridgeContext final IBridgeContext context, @BridgeParam("url") String url, @BridgeParam("referer") String referer) {
        try {
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("referer", referer);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.requestWXH5Payment");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.requestWXH5Payment", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The bridge parameter dataURL is sent under the key data_url. A custom WebBridgeHost answers
     * the page itself and then reports the call.
     */
    @BridgeMethod(value = "brilano.saveImgToAlbum")
    public void saveImgToAlbum(@BridgeContext final IBridgeContext context, @BridgeParam("dataURL") String dataURL, @BridgeParam("extension") String extension) {
        try {
            long startTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            data.put("data_url", dataURL);
            data.put("extension", extension);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.saveImgToAlbum");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    WebBridgeHost webBridgeHost = new WebBridgeHost() {
                        @Override
                        public void handleResult(JSBResult jsbResult) {
                            // A null JSBResult is ignored, with no callback and no report.
                            if (jsbResult == null) {
                                return;
                            }
                            // The message and data given to createErrorResult are set again,
                            // together with the code, from jsbResult, so the page sees jsbResult's
                            // values.
                            BridgeResult result = BridgeResult.Companion.createErrorResult(jsbResult.getMessage(), jsbResult.getData());
                            result.setCode(jsbResult.getCode());
                            result.setMessage(jsbResult.getMessage());
                            result.setData(jsbResult.getData());
                            ResultHelper.setRawValue(result, jsbResult.isRaw());
                            // The page is answered here, and reportResult below receives null for
                            // its context, so this path answers the page only once.
                            context.callback(result);

                            ErrorInfo2 error = null;
                            // A code other than success attaches an ErrorInfo2 labelled "fail:"
                            // plus the code, e.g. code 3 gives "fail:3"; on success error stays
                            // null and the report uses the result's code.
                            if (jsbResult.getCode() != BridgeResult.CODE.SUCCESS.getValue()) {
                                error = QuanoZoError.instance.getError("brilano.saveImgToAlbum").setLabel("fail:" + jsbResult.getCode());
                            }
                            reportResult(null, result, error, startTime, "brilano.saveImgToAlbum", ContainerUtils.instance.convertJsonObject(data));
                        }

                        // Activity and WebView are read from the bridge context each time they are
                        // requested.
                        @Override
                        public Activity getActivity() {
                            return context.getActivity();
                        }

                        @Override
                        public WebView getWebView() {
                            return context.getWebView();
                        }

                        // This host reports an empty callback id, like the others in this class.
                        @Override
                        public String getCallbackId() {
                            return "";
                        }

                    };
                    // Registered before invoke so the module can deliver its result through
                    // handleResult.
                    jsModule.registerService(WebBridgeHost.class, webBridgeHost);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.saveImgToAlbum", data));
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Forwards scene as a string to the "brilano.sendDeviceInfo" module.
     */
    @BridgeMethod(value = "brilano.sendDeviceInfo")
    public void sendDeviceInfo(@BridgeContext final IBridgeContext context, @BridgeParam("scene") String scene) {
        try {
            JSONObject data = new JSONObject();
            data.put("scene", scene);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.sendDeviceInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.sendDeviceInfo", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards event and params as strings to the log module.
     */
    @BridgeMethod(value = "brilano.sendLog")
    public void sendLog(@BridgeContext final IBridgeContext context, @BridgeParam("event") String event, @BridgeParam("params") String params) {
        try {
            JSONObject data = new JSONObject();
            data.put("event", event);
            data.put("params", params);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.sendLog");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.sendLog", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards event, params, category and metric, each as a string.
     */
    @BridgeMethod(value = "brilano.sendMonitor")
    public void sendMonitor(@BridgeContext final IBridgeContext context, @BridgeParam("event") String event, @BridgeParam("params") String params, @BridgeParam("category") String category, @BridgeParam("metric") String metric) {
        try {
            JSONObject data = new JSONObject();
            data.put("event", event);
            data.put("params", params);
            data.put("category", category);
            data.put("metric", metric);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.sendMonitor");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.sendMonitor", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The integer code is converted to a string, e.g. 404 is sent as "404", while url and err_msg
     * pass unchanged.
     */
    @BridgeMethod(value = "brilano.sendPageStatus")
    public void sendPageStatus(@BridgeContext final IBridgeContext context, @BridgeParam("code") int code, @BridgeParam("url") String url, @BridgeParam("err_msg") String errMsg) {
        try {
            JSONObject data = new JSONObject();
            data.put("code", String.valueOf(code));
            data.put("url", url);
            data.put("err_msg", errMsg);

            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.sendPageStatus");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.sendPageStatus", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * page is an integer and always present; action is a string.
     */
    @BridgeMethod(value = "brilano.setDeviceInfo")
    public void setDeviceInfo(@BridgeContext final IBridgeContext context, @BridgeParam("page") int page, @BridgeParam("action") String action) {
        try {
            JSONObject data = new JSONObject();
            data.put("page", page);
            data.put("action", action);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.setDeviceInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.setDeviceInfo", data));
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends an empty object to the "brilano.disableHistory" module.
     */
    @BridgeMethod(value = "brilano.disableHistory")
    public void setDisableHistory(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.disableHistory");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.disableHistory", data));
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * platform falls back to "share_native" when the page omits it, the same value toJson reports
     * by default. A ContextCallbackAdapter lets the module answer directly.
     */
    @BridgeMethod(value = "brilano.setShareInfo")
    public void setShareInfo(@BridgeContext final IBridgeContext context, @BridgeParam(defaultString = "share_native", value = "platform") String platform, @BridgeParam("title") String title, @BridgeParam("desc") String desc, @BridgeParam("image") String image, @BridgeParam("url") String url) {
        try {
            JSONObject data = new JSONObject();
            data.put("platform", platform);
            data.put("title", title);
            data.put("desc", desc);
            data.put("image", image);
            data.put("url", url);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.setShareInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.registerService(WebBridgeHost.class, new ContextCallbackAdapter(context));
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.setShareInfo", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards id to the "brilano.setWebviewInfo" module.
     */
    @BridgeMethod(value = "brilano.setWebviewInfo")
    public void setWebViewInfo(@BridgeContext final IBridgeContext context, @BridgeParam("id") String id) {
        try {
            JSONObject data = new JSONObject();
            data.put("id", id);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.setWebviewInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.setWebviewInfo", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards title and subTitle as strings; either one may be absent from data when it arrives
     * as null.
     */
    @BridgeMethod(value = "brilano.setTitle")
    public void setWebViewText(@BridgeContext final IBridgeContext context, @BridgeParam("title") String title, @BridgeParam("subTitle") String subTitle) {
        try {
            JSONObject data = new JSONObject();
            data.put("title", title);
            data.put("subTitle", subTitle);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.setTitle");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.setTitle", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends an empty object; "brilano.hideLoading" is handled by its own module.
     */
    @BridgeMethod(value = "brilano.showLoading")
    public void showLoading(@BridgeContext final IBridgeContext context) {
        try {
            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.showLoading");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.showLoading", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards message as a string to the toast module.
     */
    @BridgeMethod(value = "brilano.showToast")
    public void showToast(@BridgeContext final IBridgeContext context, @BridgeParam("message") String message) {
        try {
            JSONObject data = new JSONObject();
            data.put("message", message);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.showToast");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.showToast", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Forwards sign_params as one unparsed string.
     */
    @BridgeMethod(value = "brilano.signAlipay")
    public void signAliPay(@BridgeContext final IBridgeContext context, @BridgeParam("sign_params") String signParams) {
        try {
            JSONObject data = new JSONObject();
            data.put("sign_params", signParams);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.signAlipay");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.signAlipay", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends an empty object to the "brilano.supportFile" module.
     */
    @BridgeMethod(value = "brilano.supportFile")
    public void supportFile(@BridgeContext final IBridgeContext context) {
        try {

            JSONObject data = new JSONObject();
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.supportFile");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.supportFile", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards the biometric switch fields as strings; open is a string too, and source and
     * is_caijing_saas are added only when non-empty.
     */
    @BridgeMethod(value = "brilano.switchBioPaymentState")
    public void switchBioPaymentState(@BridgeContext final IBridgeContext context, @BridgeParam("appId") String appId, @BridgeParam("signType") String signType, @BridgeParam("sign") String sign, @BridgeParam("uid") String uid, @BridgeParam("merchantId") String merchantId, @BridgeParam("did") String did, @BridgeParam("timestamp") String timestamp, @BridgeParam("open") String open, @BridgeParam("member_biz_order_no") String memberBizOrderNo, @BridgeParam("verify_type") String verifyType, @BridgeParam("verify_info") String verifyInfo, @BridgeParam("is_caijing_saas") String isCaijingSaas, @BridgeParam("source") String source) {
        try {
            JSONObject data = new JSONObject();
            data.put("appId", appId);
            data.put("signType", signType);
            data.put("sign", sign);
            data.put("uid", uid);
            data.put("merchantId", merchantId);
            data.put("did", did);
            data.put("timestamp", timestamp);
            data.put("open", open);
            data.put("member_biz_order_no", memberBizOrderNo);
            data.put("verify_type", verifyType);
            data.put("verify_info", verifyInfo);
            // Both checks treat null and "" alike, so either value omits the key; a value such as
            // "x" is sent.
            if (!TextUtils.isEmpty(source)) {
                data.put("source", source);
            }
            if (!TextUtils.isEmpty(isCaijingSaas)) {
                data.put("is_caijing_saas", isCaijingSaas);
            }
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.switchBioPaymentState");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.switchBioPaymentState", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * disable is sent as an integer, so its key is always present.
     */
    @BridgeMethod(value = "brilano.disableDragBack")
    public void switchDragBack(@BridgeContext final IBridgeContext context, @BridgeParam("disable") int disable) {
        try {
            JSONObject data = new JSONObject();
            data.put("disable", disable);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.disableDragBack");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.disableDragBack", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The Java variable payPannels holds pay_channels; all four values are strings.
     */
    @BridgeMethod(value = "brilano.updatePayTypeInfo")
    public void updatePayTypeInfo(@BridgeContext final IBridgeContext context, @BridgeParam("default_pay_channel") String defaultPayChannel, @BridgeParam("pay_channels") String payPannels, @BridgeParam("app_id") String appId, @BridgeParam("merchant_id") String merchantId) {
        try {
            JSONObject data = new JSONObject();
            data.put("default_pay_channel", defaultPayChannel);
            data.put("pay_channels", payPannels);
            data.put("app_id", appId);
            data.put("merchant_id", merchantId);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.updatePayTypeInfo");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.updatePayTypeInfo", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Forwards upload settings and registers a WebBridgeHost built the same way as chooseMedia's,
     * so results delivered through it both answer the page and are reported.
     */
    @BridgeMethod(value = "brilano.uploadMedia")
    public void uploadMedia(@BridgeContext final IBridgeContext context, @BridgeParam("file_path") String filePath, @BridgeParam("header") String header, @BridgeParam("params") String params, @BridgeParam("public_key") String publicKey, @BridgeParam("isec_key") String isecKey, @BridgeParam("compress_limit") int compressLimit, @BridgeParam("url") String url, @BridgeParam("is_caijing_saas") String isCaijingSaas) {
        try {
            // The value is captured here and passed into reportResult by the host below.
            long startTime = System.currentTimeMillis();
            JSONObject data = new JSONObject();
            data.put("file_path", filePath);
            data.put("header", header);
            data.put("params", params);
            data.put("public_key", publicKey);
            data.put("isec_key", isecKey);
            data.put("compress_limit", compressLimit);
            data.put("url", url);
            data.put("is_caijing_saas", isCaijingSaas);
            if (this.jsbHelper != null) {
                JsModule jsModule = this.jsbHelper.fetchSecondary("brilano.uploadMedia");
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    WebBridgeHost webBridgeHost = new WebBridgeHost() {
                        @Override
                        public void handleResult(JSBResult jsbResult) {
                            // A null JSBResult is dropped, leaving the page unanswered through
                            // this path.
                            if (jsbResult == null) {
                                return;
                            }
                            ErrorInfo2 error2 = new ErrorInfo2(0, "");
                            // The starting error result is fully overwritten from jsbResult, so
                            // code, message, data and raw flag match what the module returned.
                            BridgeResult result = BridgeResult.Companion.createErrorResult();
                            result.setCode(jsbResult.getCode());
                            result.setMessage(jsbResult.getMessage());
                            result.setData(jsbResult.getData());
                            ResultHelper.setRawValue(result, jsbResult.isRaw());

                            // Both branches give reportResult the same context and result, so the
                            // page gets the same callback; only the ErrorInfo2, and with it the
                            // reported code and message, differs.
                            if (jsbResult.getCode() != 0) {
                                reportResult(context, result, error2, startTime, "brilano.uploadMedia", ContainerUtils.instance.convertJsonObject(data));
                            } else {
                                ErrorInfo2 errorCode = QuanoZoError.instance.getError("brilano.uploadMedia");
                                if (errorCode != null) {
                                    error2 = errorCode.setLabel(jsbResult.getMessage());
                                }
                                reportResult(context, result, error2, startTime, "brilano.uploadMedia", ContainerUtils.instance.convertJsonObject(data));
                            }
                        }

                        // These methods return null when there is no bridge context.
                        @Override
                        public Activity getActivity() {
                            if (context != null) {
                                return context.getActivity();
                            }
                            return null;
                        }

                        @Override
                        public WebView getWebView() {
                            if (context != null) {
                                return context.getWebView();
                            }
                            return null;
                        }

                        @Override
                        public String getCallbackId() {
                            return "";
                        }
                    };
                    // Registered before invoke so the module can find it during the upload.
                    jsModule.registerService(WebBridgeHost.class, webBridgeHost);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "brilano.uploadMedia", data));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * This method uses ContainerService's DalneLio helper with the page's WebView and activity, not
     * jsbHelper. It therefore still works when PlugInContainerService is absent.
     */
    @BridgeMethod(value = "registerBtmPage")
    public void registerBtmPage(@BridgeContext final IBridgeContext context, @BridgeParam("btm") String btmId) {
        try {
            // btm is put into data before any lookup, so the report params contain it even if the
            // module is absent.
            JSONObject data = new JSONObject();
            data.put("btm", btmId);
            ContainerService containerService = CJServiceManager.instance.getService(ContainerService.class);
            // getDalneLioHelper is called once to check and again to fetch, so both calls must
            // yield the same helper for the fetch to run.
            if (containerService != null && containerService.getDalneLioHelper() != null) {
                // Unlike jsbHelper's single-argument fetchSecondary, this form receives the
                // WebView and activity from the bridge context.
                JsModule jsModule = containerService.getDalneLioHelper().fetchSecondary("registerBtmPage", context.getWebView(), context.getActivity());
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "registerBtmPage", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Follows the same ContainerService route as registerBtmPage; enter_new_page is a primitive
     * boolean and therefore always present in data.
     */
    @BridgeMethod(value = "createBtmChain")
    public void createBtmChain(@BridgeContext IBridgeContext context, @BridgeParam("btm") String newBtmId, @BridgeParam("enter_new_page") boolean enterNewPage) {
        try {
            JSONObject data = new JSONObject();
            data.put("btm", newBtmId);
            data.put("enter_new_page", enterNewPage);
            ContainerService containerService = CJServiceManager.instance.getService(ContainerService.class);
            if (containerService != null && containerService.getDalneLioHelper() != null) {
                // The module is fetched with this call's WebView and activity, as in
                // registerBtmPage.
                JsModule jsModule = containerService.getDalneLioHelper().fetchSecondary("createBtmChain", context.getWebView(), context.getActivity());
                if (jsModule != null) {
                    jsModule.registerService(WebPageHost.class, this.container);
                    jsModule.invoke(context.getActivity(), data, new InvokeCallback(context, "createBtmChain", data));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Clears activity and container and releases the most recent module. Afterwards reportResult
     * still answers pages but reports nothing, ContainerInfo answers "" for id and schema, and
     * toJson omits the url.
     */
    @Override
    public void release() {
        this.activity = null;
        this.container = null;
        // Only currentCall is released; modules started before it were replaced in that field and
        // are not reached here.
        if (this.currentCall != null) {
            this.currentCall.release();
        }
    }

    /**
     * When extraInfo is set, its entries are copied into a new JSONObject. Otherwise the result is
     * platform "share_native" plus the container's url while a container exists.
     */
    @Override
    public JSONObject toJson() {
        if (this.extraInfo != null) {
            return new JSONObject(this.extraInfo);
        }
        JSONObject json = new JSONObject();
        try {
            // The platform value matches setShareInfo's default for the platform parameter.
            json.put("platform", "share_native");
            if (this.container != null) {
                json.put("url", this.container.getUrl());
            }
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Lets a module answer the page directly. Every result it receives becomes a success result
     * built from jsbResult's data, message and raw flag; jsbResult's code is not passed on, and no
     * report is made.
     */
    private class ContextCallbackAdapter implements WebBridgeHost {
        private IBridgeContext context;

        ContextCallbackAdapter(IBridgeContext ctx) {
            this.context = ctx;
        }

        @Override
        public void handleResult(JSBResult jsbResult) {
            // With no context, the result is discarded and the page gets no answer from this
            // adapter.
            if (this.context != null) {
                this.context.callback(ResultHelper.INSTANCE.createSuccessResult(jsbResult.getData(), jsbResult.getMessage(), jsbResult.isRaw()));
            }
        }

        /**
         * getActivity and getWebView return null when the adapter holds no context.
         */
        @Override
        public Activity getActivity() {
            if (this.context != null) {
                return this.context.getActivity();
            }
            return null;
        }

        @Override
        public WebView getWebView() {
            if (this.context != null) {
                return this.context.getWebView();
            }
            return null;
        }

        /**
         * The callback id is always empty for this adapter.
         */
        @Override
        public String getCallbackId() {
            return "";
        }
    }
}
