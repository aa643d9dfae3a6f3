/*
 * Declares what a QR scan flow asks of its host: checking and opening scanned links or app IDs,
 * supplying result and intercept handler lists, and reporting process start time and meeting
 * state.
 */
package qrscan;

import android.content.Context;

import com.ss.android.lark.biz.core.api.IQRCodeScanResultHandler;

import java.util.List;

public interface QrScanHost {
    boolean canOpenAppLink(String url, Context context, int id);

    boolean isMatchUrl(String url);

    long getProcessStartTime();

    boolean canOpenAppBrand(String appId);

    void otherOpenCamera();

    void openInviteExternalPage(Context context, String url, boolean isByGroup);

    List<IQRCodeScanResultHandler> getQRCodeHandlers();

    List<IQRCodeScanResultHandler> getQRCodeInterceptHandlers();

    void preloadLittleApp(Context context);

    boolean isSyvoRiaEnable(String key);

    boolean isInMeeting();
}
