/*
 * Works out each package version's install paths from the app's files directory, and serves
 * downloadAndInstallPackageFromNet by looking for that file on the device. Subclasses give the
 * file suffix and remove unneeded versions, and may override onStreamDownloadSuccess, which does
 * nothing here. Events are logged and, while a monitor creator is set, forwarded to it.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

import android.content.Context;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.gadget.monitor.event.PackageMonitorCreator;

import java.io.File;

/**
 * The package manager of one app: where each package version is installed
 * (files/packages/identifier/version/version + suffix), and its download. No package server is
 * reachable: a version already installed is loaded from the device (onStreamDownloadSuccess with
 * result 0), any other download fails.
 */
public abstract class AbsPkgMgrService {
    protected static final String TAG = "PkgMgrService";
    public static final int ERROR_NO_SERVER = 503;

    protected IAppContext mAppContext;
    private PackageMonitorCreator pkgMonitorCreator;

    public AbsPkgMgrService(IAppContext appContext) {
        mAppContext = appContext;
    }

    public void setPkgMonitorCreator(PackageMonitorCreator creator) {
        pkgMonitorCreator = creator;
    }

    protected abstract String getPkgSuffix();

    /**
     * Identifier and package name must both be set, since File throws on a null child name. For
     * example, app1 and v2 give files/packages/app1/v2.
     */
    public File getInstallRootDir(Context context, PackageEntity packageEntity) {
        return new File(new File(new File(context.getFilesDir(), "packages"), packageEntity.getIdentifier()),
                packageEntity.getPackageName());
    }

    public File getPkgFile(Context context, PackageEntity packageEntity) {
        // With the suffix .pkg, that becomes files/packages/app1/v2/v2.pkg.
        return new File(getInstallRootDir(context, packageEntity), packageEntity.getPackageName() + getPkgSuffix());
    }

    public void downloadAndInstallPackageFromNet(int type, Context context, PackageEntity packageEntity, int sandboxCardPolicy,
                                                 int strategy, IPkgDownloadInstallListener downloadListener) {
        File pkgFile = getPkgFile(context, packageEntity);
        // isFile is false for a missing path or a directory, so only an existing regular file
        // counts as installed.
        if (pkgFile.isFile()) {
            monitor("package_load_local", packageEntity.toString());
            // The subclass hook runs before the listener hears of the install, with isExpired
            // false and result 0.
            onStreamDownloadSuccess(packageEntity, type, false, 0);
            downloadListener.onInstallPkgSuccess(type, packageEntity.getIdentifier(), pkgFile.getAbsolutePath());
            return;
        }
        monitor("package_download_fail", packageEntity.toString());
        // The message goes second and the identifier third, the reverse of onInstallPkgSuccess's
        // order.
        downloadListener.onFailed(type, "no package server reachable (" + ERROR_NO_SERVER + ")", packageEntity.getIdentifier());
    }

    private void monitor(String event, String detail) {
        AppBrandLogger.i(TAG, event, detail);
        if (pkgMonitorCreator != null) {
            pkgMonitorCreator.monitor(event, detail);
        }
    }

    /** A version was loaded: result 0 on success; isExpired when the version is past its time. */
    protected void onStreamDownloadSuccess(PackageEntity packageEntity, int type, boolean isExpired, int result) {
    }

    public void release() {
        // Later events are still logged but no longer forwarded.
        pkgMonitorCreator = null;
    }

    /** Removes the versions other than the given one that are not needed. */
    public abstract void unInstallOtherVersionPackage(Context context, PackageEntity packageEntity);
}
