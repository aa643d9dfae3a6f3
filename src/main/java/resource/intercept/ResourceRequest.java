/*
 * Read-only view of an intercepted request: its URL, headers, options and whether it targets the
 * main frame.
 */
package resource.intercept;

import android.net.Uri;

import java.util.Map;

public interface ResourceRequest {
    public Map<String, String> getOptions();
    public Uri getUrl();
    public boolean isForMainFrame();
    public Map<String, String> getRequestHeaders();
}
