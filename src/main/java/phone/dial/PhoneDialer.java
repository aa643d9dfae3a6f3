/*
 * Opens the system dialer with the number filled in but not yet called, adding the tel: scheme
 * when it is missing, so 12345 becomes tel:12345.
 */
package phone.dial;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obralix.lark.emm.impl.clipboard.utils.TextViewMenuUtilsKt;

public class PhoneDialer {

    public static void dialNumber(Context context, String number) {
        // number must not be null, since startsWith on null throws.
        if (!number.startsWith("tel:")) {
            number = "tel:" + number;
        }
        final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
        // Needed so startActivity works from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TextViewMenuUtilsKt.markDialInternal(intent);
        context.startActivity(intent);
    }

}
