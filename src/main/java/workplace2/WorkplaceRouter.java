/*
 * Static entry points that start the workplace preview activities. Three methods pass their
 * argument straight to an activity's start method. The block preview method first rejects an empty
 * URL. For URLs whose preview_type query parameter is device_preview, it also requires the
 * container's preview switch and shows a toast when that switch is off.
 */
package workplace2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.appcenter.R;
import com.ss.android.appcenter.business.tab.business.preview.AppCenterPreviewActivity;
import com.ss.android.appcenter.business.tab.business.widget.BlockDemoPreviewActivity;
import com.ss.android.appcenter.business.tab.business.widget.WidgetPreviewActivity;
import com.ss.android.appcenter.business.tab.business.widget.WorkPlaceBlockPreviewActivity;
import com.ss.android.appcenter.common.util.AppCenterLogger;
import com.ss.android.appcenter.common.util.ViewUtils2;
import com.ss.android.lark.openplatform.common.ui.ToastHelper;
import com.ss.android.lark.utils.LarkContext;

public class WorkplaceRouter {


    public static void openBlockDemoPreview(Context context, String blockUrl) {
        BlockDemoPreviewActivity.start(context, blockUrl);
    }

    public static void openAppCenterPreview(Context context, String appId) {
        AppCenterPreviewActivity.start(context, appId);
    }

    public static void openWidgetPreview(Context context, String widgetProductId) {
        WidgetPreviewActivity.start(context, widgetProductId);
    }

    //跳转workplaceBlock，统一从这里管理
    public static void openWorkPlaceBlockPreview(Context context, String widgetUrl) {
        // A null or empty URL is logged and dropped without starting anything.
        if (TextUtils.isEmpty(widgetUrl)) {
            //防御机制
            AppCenterLogger.error("WorkplaceProvider", "widgetUrl is empty");
            return;
        }

        Uri uri = Uri.parse(widgetUrl);
        String previewType = uri.getQueryParameter("preview_type");
        // A missing parameter gives null, which TextUtils.equals treats as not equal. For example,
        // a URL ending in ?preview_type=device_preview takes the gated branch, while one with
        // preview_type=other or no query at all goes straight to the activity.
        boolean isBlockPreview = TextUtils.equals(previewType, "device_preview");
        if (isBlockPreview) {
            boolean canDoLifeCycleOp = com.norriren.component.openplatform.core.container.impl.ContainerConfig.isPreviewEnabled();
            if (canDoLifeCycleOp) {
                AppCenterLogger.info("WorkplaceProvider", "startWorkPlaceBlockPreviewActivity success");
                WorkPlaceBlockPreviewActivity.start(context, widgetUrl);
            } else {
                AppCenterLogger.error("WorkplaceProvider", "startWorkPlaceBlockPreviewActivity fail，preview disable");
                // The toast is shown with the application context rather than the context passed
                // in.
                ToastHelper.showToast(LarkContext.getApplication(), ViewUtils2.getString(context, R.string.OpenPlatform_MobBlcDebug_WrongPkgPrompt), 0L);
            }
        } else {
            // Previews that are not device previews start without checking the preview switch.
            AppCenterLogger.info("WorkplaceProvider", "startWorkPlaceBlockPreviewActivity success");
            WorkPlaceBlockPreviewActivity.start(context, widgetUrl);
        }
    }
}
