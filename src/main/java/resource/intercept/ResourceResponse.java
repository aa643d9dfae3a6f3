/*
 * Describes a loaded resource as an HTTP-style response: status, reason phrase, headers, body
 * stream, MIME type, content URL and the source it was loaded from.
 */
package resource.intercept;

import com.bytedance.pia.core.api.resource.LoadFrom;

import java.io.InputStream;
import java.util.Map;

public interface ResourceResponse {
    int getStatusCode();

    String getReasonPhrase();

    Map<String, String> getHeaders();

    InputStream getData();

    String getMimeType();

    String getContentUrl();

    LoadFrom getLoadFrom();
}
