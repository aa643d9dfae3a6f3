/*
 * Checks the code field's text one character at a time against ASCII ranges.
 */
package passport.tenantcode;

import com.ss.lark.android.passport.biz.compat.v2.featurec.model.JoinTenantCodeInfo;

/** The tenant code page's rules for what the code field takes. */
public final class MyAiModule {

    /**
     * A tenant (team) code is made of letters and digits: the field takes text made only of
     * those, and empty text while it is being cleared.
     */
    public static boolean acceptsTenantCode(MyAiModule host, JoinTenantCodeInfo joinInfo, String input) {
        // Null is refused. Empty text passes, because the loop never runs.
        if (input == null) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Only ASCII counts: "ab12" passes, "ab-1" fails at '-', and accented letters fail
            // too.
            boolean letterOrDigit = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            if (!letterOrDigit) {
                return false;
            }
        }
        return true;
    }
}
