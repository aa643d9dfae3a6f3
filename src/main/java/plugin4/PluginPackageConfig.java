/*
 * Package metadata storage for plugins, which keeps its entries under its own storage name, apart
 * from other stores.
 */
package plugin4;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.openplatform.packagemanager.metapkg.pkg.PackageInfoStorage;

public class PluginPackageConfig extends PackageInfoStorage {

    public PluginPackageConfig(IAppContext iAppContext) {
        super(iAppContext);
    }

    @Override
    public String getStorageName() {
        return "plugin_package_info";
    }
}
