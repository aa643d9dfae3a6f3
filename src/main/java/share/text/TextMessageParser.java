/*
 * Reads shared text out of an incoming Bundle, keeps it in the public field and sets it as the
 * common share data's content, then logs the step.
 */
package share.text;

import android.content.Context;
import android.os.Bundle;

import app.report7.ModuleLogger;
import com.ss.android.lark.biz.core.api.CommonShareData;
import com.ss.android.lark.log.Log;

public class TextMessageParser implements AbstractEventMonitor.DocumentWebViewClient {

    public String text;

    @Override
    public void unserialize(Context context, Bundle bundle, CommonShareData commonShareData) {
        // A null bundle leaves both the field and the share data unchanged.
        if (bundle != null) {
            this.text = bundle.getString("android.intent.lark.EXTRA_TEXT_OBJECT_TEXT");
            commonShareData.setContent(this.text);
            ModuleLogger.d("modules/biz/core/share/", "TextMessage", "26");
            Log.i("MediaMessage", "unserialize text message");
        }
    }
}
