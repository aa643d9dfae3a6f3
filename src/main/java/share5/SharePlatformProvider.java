/*
 * Lazily builds a single BizWidgetHolder whose dependency supplies an error handler and a context
 * checker for share targets. Each checker method asks the ShareDependencies API whether an admin
 * switch for one platform is on, shows a failure toast when it is off, and returns that answer.
 */
package share5;

import android.content.Context;

import com.bytedance.ee.bear.basesdk.R;
import com.bytedance.ee.bear.bizwidget.BizWidgetDependency;
import com.bytedance.ee.bear.bizwidget.BizWidgetHolder;
import com.bytedance.ee.bear.facade.common.empty.ErrorHandler;
import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.ss.android.lark.utils.ApiUtils;

import app.net.error.ErrorCodeChecker;
import share.config.ShareDependencies;

public class SharePlatformProvider {
    public static BizWidgetHolder getPlatforms() {
        return PlatformHolder.instance;
    }

    /**
     * Holder class idiom: the field is initialized when getPlatforms first touches this class, and
     * class initialization runs it once.
     */
    private static class PlatformHolder {
        static BizWidgetHolder instance = new BizWidgetHolder(new BizWidgetDependency() {

            private static boolean matchesErrorCode(Throwable it) {
                return ErrorCodeChecker.hasErrorCode(it, 3);
            }

            ErrorHandler errorHandler;

            @Override
            public ErrorHandler getEmptyView() {
                // Created on first call and reused afterwards; the handler answers whether the
                // throwable carries error code 3.
                if (errorHandler == null) {
                    errorHandler = it -> matchesErrorCode(it);
                }
                return errorHandler;
            }

            @Override
            public ContextChecker getNavigator() {
                // A new checker is returned on each call; it holds no state, so separate instances
                // behave alike.
                return new ContextChecker() {

                    @Override
                    public boolean isSupported(Context context) {
                        ShareDependencies api = ApiUtils.getApi(ShareDependencies.class);
                        // Defaults to true, so with no ShareDependencies API registered WeChat
                        // sharing is allowed and no toast appears.
                        boolean result = true;
                        if (api != null) {
                            result = api.isAdminWeChatSDKEnabled();
                        }
                        if (!result) {
                            Toast.showFailureText(context, R.string.Lark_Core_UnableShareToWechat_Toast);
                        }
                        return result;
                    }

                    @Override
                    public boolean isEnabled(Context context) {
                        // Same pattern as isSupported, but for the QQ switch and QQ failure text.
                        ShareDependencies api = ApiUtils.getApi(ShareDependencies.class);
                        boolean result = true;
                        if (api != null) {
                            result = api.isAdminQQSDKEnabled();
                        }
                        if (!result) {
                            Toast.showFailureText(context, R.string.Lark_Core_UnableShareToQQ_Toast);
                        }
                        return result;
                    }

                    @Override
                    public boolean isVisible(Context context) {
                        // Same pattern again for the Weibo switch and Weibo failure text.
                        ShareDependencies api = ApiUtils.getApi(ShareDependencies.class);
                        boolean result = true;
                        if (api != null) {
                            result = api.isAdminWeiBoSDKEnabled();
                        }
                        if (!result) {
                            Toast.showFailureText(context, R.string.Lark_Core_UnableShareToWeibo_Toast);
                        }
                        return result;
                    }
                };
            }
        });
    }
}
