/*
 * Declares the callback a native page gets for each push on its topic.
 */
package push2.listener;

/** A native page's listener of a topic: it takes each push's own payload, its id and time. */
public interface NativePushListener {
    void onPush(byte[] content, Long seqId, Long timestamp);
}
