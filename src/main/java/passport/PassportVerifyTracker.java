/*
 * Sends one analytics event when the user switches verification method on the code page, tagging
 * the method chosen.
 */
package passport;

import org.json.JSONException;
import org.json.JSONObject;

import tracker.PassportTracker;

public class PassportVerifyTracker {
    public static void reportChangeMethod(String to) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("click", "change_method");
            jsonObject.put("target", "none");
            jsonObject.put("change_to", to);
            // A JSONException while building the payload skips the event silently.
            PassportTracker.track("passport_verify_code_page_click", jsonObject);
        } catch (JSONException e) {
            // do nothing
        }

    }
}
