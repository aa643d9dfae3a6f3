/*
 * Web menu item for app details, offered only in the web app scene. A click opens the app settings
 * page through the open platform API, passing the app id, the H5 scene value and the extra info
 * taken from the menu dependency.
 */
package workplace2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.ee.menu.base.WebMenuItem;
import com.ss.android.appcenter.R;
import com.ss.android.lark.openplatform_api.IOpenPlatformApi;
import com.ss.android.lark.openplatform_api.Scene;
import com.ss.android.lark.utils.ApiUtils;

/**
 * 菜单：应用详情
 */
public class AboutMenuItem extends WebMenuItem {

    public AboutMenuItem() {
        super(ITEM_ABOUT.first,
                ITEM_ABOUT.second,
                R.string.AppDetail_H5_About_PageName,
                R.drawable.web_menu_about);
        // Clicks are routed to openAppSettings through the inherited clickListener field.
        clickListener = this::openAppSettings;
    }

    @Override
    public String getItemKey() {
        return "about";
    }

    /**
     * 是否能够在该场景下使用
     *
     * @param scene 场景
     * @return 是否允许使用
     */
    @Override
    public boolean isSupportedScene(String scene) {
        // Any other scene, including null, hides this item.
        return TextUtils.equals(scene, "scene_web_app");
    }

    /**
     * 打开 "查看应用详情" 页面
     */
    private void openAppSettings(View view) {
        Activity activity = dependency.getActivity();
        // Nothing opens when no activity is available; the call below fetches the activity again
        // rather than reusing this local.
        if (activity == null) {
            return;
        }
        IOpenPlatformApi openPlatformDependency = ApiUtils.getApi(IOpenPlatformApi.class);
        // If the API is not registered, the click does nothing.
        if (openPlatformDependency != null) {
            openPlatformDependency.startAppSettingActivity(
                    dependency.getActivity(), dependency.getAppId(), null, true,
                    Scene.H5.getValue(),
                    null,
                    null,
                    dependency.getExtraInfo()
            );
        }
    }
}
