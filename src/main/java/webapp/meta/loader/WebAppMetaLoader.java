/*
 * Turns the callback-based web app meta load into an RxJava Observable of WebAppInfo. On each
 * subscription, requestMeta builds a listener bound to the emitter and a new WebAppMetaLoader,
 * which runs AppMetaLoader with a WebAppMetaFetcher for the context's app id. The loader's
 * MetaLoadListener passes request-type-0 events to the listener, which turns each failure into
 * onError and decides when to emit. Meta that is not in offline mode is emitted as soon as it
 * loads. Offline meta is held until package install succeeds and the global offline switch is on.
 */
package webapp.meta.loader;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.norriren.component.openplatform.core.loader.meta.impl.webapp.WebAppInfo;
import com.norriren.component.openplatform.core.loader.meta.impl.webapp.WebAppMetaFetcher;
import com.norriren.component.openplatform.core.loader.meta.impl.webapp.WebAppMetaLoadEntity;
import com.ss.android.lark.syvoria.SyvoRiaModule;
import com.ss.android.lark.openplatform.common.constant.errorcode.ErrorCode;
import com.ss.android.lark.openplatform.dependency.LarkExtensionManager;
import com.ss.android.lark.openplatform.packagemanager.metapkg.AppMetaLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Rx模式获取网页应用元信息
 */
public class WebAppMetaLoader {
    /**
     * Passed to the fetcher and to AppMetaLoader, and supplies the application context for
     * loadMeta.
     */
    protected IAppContext appContext;
    /**
     * Receives the forwarded load events; several callbacks check it for null and only log when it
     * is missing.
     */
    protected WebAppMetaListener view;

    /**
     * The load starts only on subscribe, and each subscription runs a separate load with its own
     * listener and loader.
     */
    public static Observable<WebAppInfo> observeMeta(IAppContext context) {
        return Observable.create((ObservableEmitter<WebAppInfo> emitter) -> WebAppMetaLoader.requestMeta(context, emitter));
    }

    private static void requestMeta(IAppContext context, ObservableEmitter<WebAppInfo> emitter) throws Exception {
        // Each handler maps one load event to emitter calls; any exception thrown while
        // subscribing is routed to the subscriber's onError by Observable.create.
        WebAppMetaListener listener = new WebAppMetaListener() {
            // Holds the meta from onAppInfoLoaded so onMiniAppInstallSuccess can emit it later; if
            // install success arrives before any meta, it is still null and the result is an
            // error.
            private WebAppInfo appInfo;
            @Override
            public void onAppMetaInvalid(int requestType, WebAppInfo appInfo, int invalidType) {
                AppBrandLogger.d("WebAppMetaLoader", "onAppMetaInvalid", requestType, invalidType);
                // The error message is the META_INVALID description with the numeric invalid type
                // appended.
                emitter.onError(new Exception(ErrorCode.META.META_INVALID.getDesc() + invalidType));
            }

            @Override
            public void onAppInfoLoaded(WebAppInfo webAppInfo) {
                AppBrandLogger.d("WebAppMetaLoader", "WebAppInfo", webAppInfo.toString());
                this.appInfo = webAppInfo;
                // Meta without offline mode is emitted at once; offline meta is only stored here
                // and waits for the install callback.
                if (!webAppInfo.getOfflineEnable()) {
                    AppBrandLogger.i("WebAppMetaLoader", "not offline mode,");
                    emitter.onNext(appInfo);
                }
            }

            @Override
            public void onMiniAppInstallSuccess(int requestType) {
                AppBrandLogger.d("WebAppMetaLoader", "miniAppInstallSuccess", requestType);
                // The offline switch is read through the extension with a default of false, and
                // only when that gives false is the SyvoRia service asked; either source returning
                // true turns it on.
                boolean isEnable = LarkExtensionManager.getInstance().getExtension().getSyvoRia("openplatform.webapp.offline.enable", false);
                AppBrandLogger.i("WebAppMetaLoader", "first get global offline fg: " + isEnable);
                if (!isEnable) {
                    isEnable = SyvoRiaModule.getSyvoRiaService().isCurrentEnable("openplatform.webapp.offline.enable");
                    AppBrandLogger.i("WebAppMetaLoader", "second get global offline fg: " + isEnable);
                }
                // Emits only when stored meta exists, allows offline use and the switch is on. For
                // example, meta loaded with offline enabled while both switch lookups return false
                // ends in the meta status error.
                if (appInfo != null && appInfo.getOfflineEnable() && isEnable) {
                    emitter.onNext(appInfo);
                } else {
                    emitter.onError(new IllegalStateException("meta status error"));
                    AppBrandLogger.e("WebAppMetaLoader", "error state");
                }
            }

            @Override
            public void onMiniAppDownloadInstallFail(String msg) {
                AppBrandLogger.d("WebAppMetaLoader", "miniAppDownloadInstallFail", msg);
                emitter.onError(new Exception(msg));
            }

            @Override
            public void requestAppInfoFail(String code, String msg) {
                AppBrandLogger.d("WebAppMetaLoader", "requestAppInfoFail", code, msg);
                emitter.onError(new Exception(msg));
            }
        };

        // A fresh loader and listener per subscription, so meta stored by one subscriber's
        // listener is not seen by another.
        WebAppMetaLoader webAppMetaLoader = new WebAppMetaLoader(listener, context);
        webAppMetaLoader.requestAppInfo(context.getAppId());
    }

    public WebAppMetaLoader(WebAppMetaListener view, IAppContext context) {
        this.view = view;
        this.appContext = context;
    }

    /**
     * Starts one meta load with request type 0; the outcome is delivered later through the
     * MetaLoadListener below, not returned.
     */
    public void requestAppInfo(String appId) {
        AppBrandLogger.i("WebAppMetaLoader", "requestAppInfo type:" + 0 + " appId:" + appId);
        AppMetaLoader<WebAppInfo> appMetaLoader = new AppMetaLoader<>(new WebAppMetaFetcher(appContext), appContext);
        WebAppMetaLoadEntity loadEntity = new WebAppMetaLoadEntity(appId);
        // Each callback that reaches the view first checks for request type 0, the type passed to
        // loadMeta here, so events of other request types are only logged.
        appMetaLoader.loadMeta(appContext.getApplicationContext(), loadEntity, 0, new AppMetaLoader.MetaLoadListener<WebAppInfo>() {
            @Override
            public void onMetaRequestFail(int requestType, String code, String errorMsg) {
                // A failed meta request is forwarded as a code and message, which the Rx listener
                // turns into onError with the message.
                if (0 == requestType) {
                    AppBrandLogger.e("WebAppMetaLoader",
                            "requestAppInfoFail:requetType:", requestType, "code", code
                            , "errorMsg:", errorMsg,
                            "appId", loadEntity.getIdentifier());
                    if (view != null) {
                        view.requestAppInfoFail(code, errorMsg);
                    } else {
                        AppBrandLogger.e("WebAppMetaLoader", "requestAppInfoFail, mView is null");
                    }
                }
            }

            @Override
            public void onMetaInvalid(int requestType, WebAppInfo data, int invalidType) {
                if (0 == requestType) {
                    view.onAppMetaInvalid(requestType, data, invalidType);
                }
                // Logged for every request type, after any forwarding to the view.
                AppBrandLogger.e("WebAppMetaLoader",
                        "requestAppInfoFail:requetType:", requestType, "invalidType", invalidType
                        , "appId", loadEntity.getIdentifier());
            }

            @Override
            public void onMetaLoaded(int requestType, WebAppInfo data) {
                // Loaded meta goes to the view, where non-offline meta becomes the observable's
                // value.
                if (0 == requestType) {
                    AppBrandLogger.i("WebAppMetaLoader",
                            "requestAppInfoSuccess: requetType:", requestType, " appId:",
                            loadEntity.getIdentifier());
                    if (view != null) {
                        view.onAppInfoLoaded(data);
                    } else {
                        AppBrandLogger.e("WebAppMetaLoader", "requestAppInfoSuccess, mView is null");
                    }
                }
            }

            @Override
            public void onDownloadSuccess(int requestType, boolean local) {
                // Download success is only logged; the observable learns of completion through
                // onInstallPkgSuccess.
                AppBrandLogger.i("WebAppMetaLoader",
                        "onDownloadSuccess:fromLocal", local,
                        " requestType: ", requestType);
            }

            @Override
            public void onDownloading(int requestType, float progress) {
                // Progress is only logged and never reaches the view.
                AppBrandLogger.i("WebAppMetaLoader",
                        "onDownloading: requestType", requestType,
                        " progress: ", progress,
                        "appId", loadEntity.getIdentifier());
            }

            @Override
            public void onFailed(int requestType, String code, String errorMsg) {
                AppBrandLogger.e("WebAppMetaLoader",
                        "onFailed errMsg:", errorMsg,
                        "code:", code,
                        ", appId: ", loadEntity.getIdentifier(),
                        " request type: ", requestType);
                // A download or install failure reaches the view only for request type 0 and a
                // non-null view; otherwise it is just logged above.
                if (view != null && 0 == requestType) {
                    view.onMiniAppDownloadInstallFail(errorMsg);
                }
            }

            @Override
            public void onInstallPkgSuccess(int requestType, String errorMsg, String code) {
                AppBrandLogger.i("WebAppMetaLoader", "onInstallPkgSuccess:",
                        errorMsg,
                        " requestType: ",
                        requestType,
                        "appId", loadEntity.getIdentifier());
                // This call is what releases stored offline meta in the Rx listener, so offline
                // subscribers get a value only once it fires.
                if (0 == requestType && view != null) {
                    view.onMiniAppInstallSuccess(requestType);
                } else {
                    // Computed only for the log, which tells whether the missing view or the
                    // request type blocked forwarding.
                    boolean viewIsNull = view == null;
                    AppBrandLogger.i("WebAppMetaLoader", "onInstallPkgSuccess but view is null or requestType invalid requestType: ",
                            requestType,
                            "mView == null: ",
                            viewIsNull,
                            "appId",
                            loadEntity.getIdentifier());
                }
            }
        }, true, true);
    }


}
