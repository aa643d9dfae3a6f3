/*
 * Declares the operations on per-package version records: reading one package's info, flagging a
 * version valid or invalid, recording that a version was used, and reading the whole store as
 * text.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

/** Where the versions of each installed package are kept, with their validity and last use. */
public interface PackageStorageService {
    String getPackageInfo(String identifier);

    void setPackageValidity(String identifier, String version, boolean valid);

    void markPackageUsed(String identifier, String version);

    String readStorageContent();
}
