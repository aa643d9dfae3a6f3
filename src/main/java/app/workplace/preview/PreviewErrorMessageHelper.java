/*
 * Maps a preview workflow's action to a server code and a message string, then wraps both with the
 * shared title into a JSON object.
 */
package app.workplace.preview;

import android.content.Context;

import com.ss.android.appcenter.engine.template.TemplateManager.TemplateWorkflow;
import com.ss.android.lark.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The error page of a template preview that can't be shown: the server's code, a title and a
 * message, as the JSON the page's status view reads. Only the three "preview unavailable" answers
 * (actions -6, -7, -8) have a page; any other workflow gives null.
 */
public final class PreviewErrorMessageHelper {
    private PreviewErrorMessageHelper() {
    }

    public static JSONObject buildErrorPageJson(TemplateWorkflow workflow, Context context) {
        // A null workflow or context gives null, the same result as an action that has no page.
        if (workflow == null || context == null) {
            return null;
        }
        int serverCode;
        int message;
        // Action -7, for example, gives code 11401 and the no-permission message under the common
        // title.
        switch (workflow.action) {
            case -6:
                serverCode = 11425;
                message = R.string.preview_error_expired;
                break;
            case -7:
                serverCode = 11401;
                message = R.string.preview_error_no_permission;
                break;
            case -8:
                serverCode = 11402;
                message = R.string.preview_error_deleted;
                break;
            default:
                return null;
        }
        try {
            return new JSONObject()
                    .put("code", serverCode)
                    .put("title", context.getString(R.string.preview_error_title))
                    .put("message", context.getString(message));
        } catch (JSONException e) {
            return null;
        }
    }
}
