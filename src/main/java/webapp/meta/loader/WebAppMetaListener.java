/*
 * Callbacks a web app meta load uses to report failed requests, failed package download or
 * install, successful install, loaded meta, and invalid meta.
 */
package webapp.meta.loader;

import com.norriren.component.openplatform.core.loader.meta.impl.webapp.WebAppInfo;

/**
 * WebApp元信息回调接口
 */
public interface WebAppMetaListener {
    void requestAppInfoFail(String code, String msg);

    void onMiniAppDownloadInstallFail(String msg);

    void onMiniAppInstallSuccess(int requestType);

    void onAppInfoLoaded(WebAppInfo webAppInfo);

    void onAppMetaInvalid(int requestType, WebAppInfo data, int invalidType);
}
