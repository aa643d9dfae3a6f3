/*
 * Reads a response body into a byte array, sizing the read by the stream's available count or, if
 * that is not positive, by the content-length header.
 */
package resource;

import com.zenlafen.animax.util.AnimaXLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import network.ResourceResponse;

public class ResponseBytes {
  public static byte[] readBytes(ResourceResponse response) {
    final InputStream contentStream = response.getContentStream();
    int responseContentLength = getAvailableLength(response);
    return StreamUtil.readFully(contentStream, responseContentLength);
  }

  public static int getContentLength(ResourceResponse response) {
    Map<String, List<String>> headerMap = response.getHeaders();
    if (headerMap == null) {
      return 0;
    }
    // The lookup uses the exact lowercase key.
    List<String> contentLengthList = headerMap.get("content-length");
    if (contentLengthList == null || contentLengthList.isEmpty()) {
      return 0;
    }
    // Only the first header value is used, and a non-numeric value throws NumberFormatException.
    return Integer.parseInt(contentLengthList.get(0));
  }

  public static int getAvailableLength(ResourceResponse response) {
    final InputStream contentStream = response.getContentStream();
    if (contentStream == null) {
      return 0;
    }

    int available = 0;
    try {
      available = contentStream.available();
    } catch (IOException ignored) {
      // no-op
    }

    int responseContentLength = getContentLength(response);
    // Example: available 0 with content-length 512 gives 512, and available 0 with no header gives
    // 0. A positive available count always wins over the header.
    if (available <= 0) {
      AnimaXLog.b("LynxResourceUtil", "no length from stream, responseContentLength = " + responseContentLength);
      if (responseContentLength > 0) {
        available = responseContentLength;
      }
    }

    return available;
  }
}
