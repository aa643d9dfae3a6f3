/*
 * Gives a response's body as a stream and each header name with its list of values.
 */
package network;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/** A resource answered over the network: its body and its headers (names in lower case). */
public interface ResourceResponse {
    InputStream getContentStream();

    Map<String, List<String>> getHeaders();
}
