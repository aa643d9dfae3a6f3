/*
 * A mutable holder whose fields stay null until set; AbsPkgMgrService needs both set to build its
 * paths.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg.pkg;

/** One package version: the app's identifier and the version's package name. */
public class PackageEntity {
    private String identifier;
    private String packageName;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        // Used as the detail text of package monitor events.
        return "PackageEntity{identifier=" + identifier + ", packageName=" + packageName + "}";
    }
}
