/*
 * Fetches the Firebase Cloud Messaging token asynchronously and passes it to uploadToken, which
 * registers it with the push service. A failed or empty result is instead reported to the monitor
 * as a registration failure with code 102.
 */
package push.fcm;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.push.PushSupporter;
import com.fcm.FcmPushAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmPushUtil {

    /**
     * get token for fcm SDK
     */
    public static void registerFcmToken(final Context context) {
        try {
            // getToken returns at once and onComplete runs later, so this method returns before
            // any upload or failure report.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(final Task<String> task) {
                    // An empty string still passes here; uploadToken catches it.
                    if (task != null && task.isSuccessful() && task.getResult() != null) {
                        uploadToken(context, task.getResult());
                    } else {
                        PushSupporter.monitor().monitorRegisterSenderFailed(FcmPushAdapter.getFcmPush(),
                                102, "0",
                                "token is empty");
                    }
                }
            });
        } catch (Throwable t) {
            PushSupporter.logger().e("FcmPushUtil", t.getMessage());
        }
    }

    /**
     * upload token to push service
     */
    public static void uploadToken(Context context, String token) {
        // isEmpty treats null and "" alike, so both produce the failure report.
        if (!TextUtils.isEmpty(token)) {
            PushSupporter.thirdService().registerSenderSuccessAndUploadToken(context, FcmPushAdapter.getFcmPush(),
                    token);
        } else {
            PushSupporter.monitor().monitorRegisterSenderFailed(FcmPushAdapter.getFcmPush(),
                    102, "0",
                    "token is empty");
        }
    }

}
