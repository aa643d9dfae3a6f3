/*
 * Keeps the plugin package cache within a per-identifier capacity and tells a waiting callback
 * where a ready package file lies. Network downloads and stream installs reach onLocalPackageReady
 * when their type and result codes match. Version cleanup starts from unInstallOtherVersionPackage
 * (on a background scheduler) or cleanPackages (over every stored identifier). Both go through
 * cleanOtherVersions, which builds the set of protected versions and hands it to cleanPackage.
 * cleanPackage reads the valid versions from the shared PluginPackageConfig store and deletes the
 * least recently used unprotected one, one at a time.
 */
package plugin4;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.ee.lark.infra.foundation.log.AppBrandLogger;
import com.bytedance.ee.lark.infra.foundation.schedulers.Action;
import com.bytedance.ee.lark.infra.foundation.schedulers.Schedulers;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.gadget.monitor.event.PackageMonitorCreator;
import com.ss.android.lark.openplatform.common.service.OpenPlatformServices;
import com.ss.android.lark.openplatform.common.util.JsonUtils2;
import com.ss.android.lark.openplatform.common.util.ThreadUtils;
import com.ss.android.lark.openplatform.packagemanager.configuration.settings.handler.ExpirationTimeSettingHandler;
import com.ss.android.lark.openplatform.packagemanager.metapkg.PackageCallbackHelper;
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.AbsPkgMgrService;
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.IPkgDownloadInstallListener;
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.PackageEntity;
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.PackageStorageService;
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.PackageUninstaller;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import preload.PreLoadStateReporter;

public class PackageCleaner extends AbsPkgMgrService {
    /**
     * Deletes a version's install directory; its boolean result decides how cleanPackage updates
     * the store afterwards.
     */
    private final PackageUninstaller fileDeleter;
    /**
     * Version metadata store shared with the base service; cleanPackage and
     * onStreamDownloadSuccess read and update it.
     */
    private final PluginPackageConfig versionStore;

    public PackageCleaner(IAppContext iAppContext) {
        super(iAppContext);
        setPkgMonitorCreator(new PackageMonitorCreator(iAppContext));
        fileDeleter = new PackageUninstaller();
        // The cast requires the context to register a PluginPackageConfig for
        // PackageStorageService; any other implementation throws ClassCastException here.
        versionStore = (PluginPackageConfig) iAppContext.findServiceByInterface(PackageStorageService.class);
    }

    // Hands the local package path to the pending callback, if one is waiting
    private void onLocalPackageReady(PackageEntity packageEntity) {
        PackageCallbackHelper.PendingState pendingState = OpenPlatformServices.get(mAppContext)
                .getPackageCallbackHelper().pendingState;
        // The path is stored before the lock is taken, so it is kept even when no callback is
        // registered yet.
        pendingState.value = getPkgFile(mAppContext.getApplicationContext(), packageEntity).getAbsolutePath();
        synchronized (PackageCallbackHelper.ValueCallback2.class) {
            AppBrandLogger.i(TAG, "localPackageReady......");
            if (pendingState.callback != null) {
                // The package path is passed through onError while the lock on ValueCallback2's
                // class is held.
                pendingState.callback.onError(pendingState.value);
            }
        }
    }

    /**
     * Protects curVersion plus every version currently reported as in use, then trims the rest.
     * Example: curVersion 1.2 and in-use {1.0} give protected {1.2, 1.0}; a null curVersion, as
     * from cleanPackages, protects only the in-use ones.
     */
    private void cleanOtherVersions(String id, String curVersion) {
        PackageEntity packageEntity = new PackageEntity();
        packageEntity.setIdentifier(id);
        packageEntity.setPackageName(curVersion);
        Set<String> packageNames = collectPackageNames(Collections.singletonList(packageEntity));
        String identifier = packageEntity.getIdentifier();
        if (packageNames != null) {
            packageNames.addAll(queryUsingVersions(identifier));
        } else {
            packageNames = queryUsingVersions(identifier);
        }
        cleanPackage(packageEntity, packageNames);
    }

    /**
     * Null or empty package names are dropped, and duplicates collapse in the set.
     */
    public Set<String> collectPackageNames(List<PackageEntity> packageEntities) {
        Set<String> packageNames = new HashSet<String>();
        for (int i = 0; i < packageEntities.size(); i++) {
            PackageEntity entity = packageEntities.get(i);
            String packageName = entity.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                packageNames.add(packageName);
            }
        }
        return packageNames;
    }

    public Set<String> queryUsingVersions(String key) {
        return PreLoadStateReporter.getUsingVersions(key);
    }

    @Override
    protected String getPkgSuffix() {
        return ".pkg";
    }

    @Override
    public void downloadAndInstallPackageFromNet(final int type, Context context, PackageEntity packageEntity, int sandboxCardPolicy, int strategy,
                                                 final IPkgDownloadInstallListener downloadListener) {
        // Wraps the caller's listener so that each callback is forwarded when the listener is
        // non-null, and adds the path hand-off on download success.
        super.downloadAndInstallPackageFromNet(type, context, packageEntity, sandboxCardPolicy, strategy,
                new IPkgDownloadInstallListener() {
                    @Override
                    public void onInstallPkgSuccess(int i, String str, String str2) {
                        if (downloadListener != null) {
                            downloadListener.onInstallPkgSuccess(i, str, str2);
                        }
                    }

                    @Override
                    public void onDownloading(int i, float f) {
                        if (downloadListener != null) {
                            downloadListener.onDownloading(i, f);
                        }
                    }

                    @Override
                    public void onDownloadSuccess(int i, boolean z) {
                        // Only type 1 loads publish the path here, and only when z is false and
                        // the result code is 0 or 4. This runs before the caller's listener is
                        // notified.
                        if (type == 1 && !z && (i == 0 || i == 4)) {
                            AppBrandLogger.i(TAG, "load online file setPkgPathToNative, packageEntity:" + packageEntity.toString());
                            onLocalPackageReady(packageEntity);
                        }
                        if (downloadListener != null) {
                            downloadListener.onDownloadSuccess(i, z);
                        }
                    }

                    @Override
                    public void onFailed(int i, String str, String str2) {
                        if (downloadListener != null) {
                            downloadListener.onFailed(i, str, str2);
                        }
                    }
                });
    }

    // Removes the least recently used unused version, repeating while over capacity
    public synchronized void cleanPackage(PackageEntity packageEntity, Set<String> usingVersionsSet) {
        // Capacity is looked up per identifier, so each package id is trimmed on its own.
        int maxCapacity = ExpirationTimeSettingHandler.getInstance().getMaxCapacity(packageEntity.getIdentifier());
        String versionInfoContent = versionStore.getPackageInfo(packageEntity.getIdentifier());
        JSONObject validJsonObject = JsonUtils2.getJsonObject(versionInfoContent, "validVersions");
        String minVersion = "";
        AppBrandLogger.i(TAG, "cleanPackage maxCapacity:" + maxCapacity + ",validJsonObject size:" + validJsonObject.length()
                + ", usingPackageVersions size:" + usingVersionsSet.size());
        // Cleans only when the stored count exceeds capacity and there are more valid versions
        // than protected ones. Example: with capacity 2, four valid versions and one in use, the
        // least recently used of the other three is removed first.
        if (validJsonObject.length() > maxCapacity && validJsonObject.length() - usingVersionsSet.size() > 0) {
            AppBrandLogger.i(TAG, "start clean app package");
            Iterator<String> keys = validJsonObject.keys();
            long minLastUsedTime = Long.MAX_VALUE;
            while (keys.hasNext()) {
                String version = keys.next();
                if (usingVersionsSet.contains(version)) {
                    AppBrandLogger.i(TAG, "package version is using");
                } else {
                    JSONObject versionJsonObject = validJsonObject.optJSONObject(version);
                    if (versionJsonObject == null) {
                        AppBrandLogger.i(TAG, "versionJsonObject is null");
                    } else {
                        // A missing lastUsedTime reads as 0, so such a version is picked ahead of
                        // any version with a recorded time.
                        long lastUsedTime = versionJsonObject.optLong("lastUsedTime");
                        // The strict comparison keeps the first version seen on ties, following
                        // the JSON key iteration order.
                        if (minLastUsedTime > lastUsedTime) {
                            minVersion = version;
                            minLastUsedTime = lastUsedTime;
                        }
                    }
                }
            }
            AppBrandLogger.i(TAG, "uninstall minVersion is " + minVersion);
            if (!TextUtils.isEmpty(minVersion)) {
                // Mutates the passed entity so that getInstallRootDir resolves the chosen
                // version's directory; the caller's entity keeps this name afterwards.
                packageEntity.setPackageName(minVersion);
                final String identifier = packageEntity.getIdentifier();
                // The version is flagged false before its files are removed and is flagged true
                // again only when deletion reports success.
                versionStore.setPackageValidity(identifier, minVersion, false);
                boolean isDeleted = fileDeleter.uninstallFile(getInstallRootDir(mAppContext.getApplicationContext(),
                        packageEntity));
                AppBrandLogger.i(TAG, "unInstall package version :" + minVersion + "，isDelete:" + isDeleted);
                if (isDeleted) {
                    versionStore.setPackageValidity(identifier, minVersion, true);
                } else {
                    AppBrandLogger.i(TAG, "unInstall package fail");
                }
                // The recursion ends once the count falls to capacity or every remaining version
                // is in use; with no version to remove it stops here.
                cleanPackage(packageEntity, usingVersionsSet);
            }
        } else {
            AppBrandLogger.i(TAG, "no need clean app package");
        }
    }

    @Override
    protected void onStreamDownloadSuccess(PackageEntity packageEntity, int type, boolean isExpired, int result) {
        if (result == 0) {
            // Only a zero result marks this version as used in the shared store.
            versionStore.markPackageUsed(packageEntity.getIdentifier(), packageEntity.getPackageName());
        }
        // Unlike the network path, this path is published for any result code, as long as the
        // package is type 1 and not expired.
        if (type == 1 && !isExpired) {
            AppBrandLogger.i(TAG, "load local file setPkgPathToNative, packageEntity:" + packageEntity.toString());
            onLocalPackageReady(packageEntity);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void unInstallOtherVersionPackage(Context context, final PackageEntity packageEntity) {
        // Without an app context nothing is scheduled.
        if (mAppContext == null) {
            return;
        }
        // Cleanup runs on the long-IO scheduler so the caller is not blocked; because cleanPackage
        // is synchronized, concurrent runs on this instance cannot overlap.
        ThreadUtils.execute(new Action() {
            @Override
            public void act() {
                AppBrandLogger.i(TAG, "unInstallOtherVersionPackage");
                cleanOtherVersions(packageEntity.getIdentifier(), packageEntity.getPackageName());
            }
        }, Schedulers.longIO());
    }

    /**
     * Runs on the calling thread over every identifier stored at the top level, protecting only
     * the in-use versions of each.
     */
    public void cleanPackages() {
        String versionsJsonString = versionStore.readStorageContent();
        try {
            JSONObject versions = new JSONObject(versionsJsonString);
            Iterator<String> keys = versions.keys();
            while (keys.hasNext()) {
                String id = keys.next();
                cleanOtherVersions(id, null);
            }
        } catch (JSONException e) {
            // If the storage content cannot be parsed, the error is logged and nothing is cleaned.
            AppBrandLogger.e(TAG, "cleanPackages parse json error!", e);
        }
    }
}
