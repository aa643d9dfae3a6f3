/*
 * Serves only as the enclosing class of DownloadType and holds no state of its own.
 */
package com.bytedance.ee.bear.middleground.drive.export;

/** A drive download request's kinds: the original file or its preview. */
public class DownloadRequestInfo {
    /** What a drive download fetches. */
    public enum DownloadType {
        ORIGIN,
        PREVIEW
    }
}
