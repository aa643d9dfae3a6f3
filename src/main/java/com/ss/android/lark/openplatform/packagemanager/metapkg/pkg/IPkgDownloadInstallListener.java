/*
 * AbsPkgMgrService calls either onInstallPkgSuccess with the package file's absolute path or
 * onFailed; type echoes the caller's request type.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

/** Hears a package's download and install: progress, the download's result, the install, a failure. */
public interface IPkgDownloadInstallListener {
    void onInstallPkgSuccess(int type, String identifier, String path);

    void onDownloading(int type, float progress);

    void onDownloadSuccess(int result, boolean isExpired);

    void onFailed(int type, String errorMsg, String identifier);
}
