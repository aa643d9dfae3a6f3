/*
 * Passes the app context to AtModuleProvider, then builds the share platform holder only when
 * BizWidgetHolder reports no dependency.
 */
package share5;

import com.bytedance.ee.bear.bizwidget.BizWidgetHolder;
import com.bytedance.ee.bear.document.at.AtModuleProvider;

import app.bootstrap2.AppInitializer;

public class ShareInitializer {
    public static void initialize() {
        AtModuleProvider.setContext(AppInitializer.getAppContext());
        if (BizWidgetHolder.getDependency() == null) {
            SharePlatformProvider.getPlatforms();
        }
    }
}
