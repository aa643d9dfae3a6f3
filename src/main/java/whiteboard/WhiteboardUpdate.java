/*
 * Mutable carrier pairing a whiteboard page with a raw byte payload, version and session id.
 */
package whiteboard;

import okio.ByteString;

public class WhiteboardUpdate {
    public WhiteboardPage page;
    public ByteString payload;
    public long version;
    public String sessionId;
}
