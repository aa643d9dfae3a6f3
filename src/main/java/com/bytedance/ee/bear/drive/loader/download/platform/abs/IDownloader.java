/*
 * Declares only the TransStatus enum: a conversion is in progress, finished or failed.
 */
package com.bytedance.ee.bear.drive.loader.download.platform.abs;

/** A file download; while the server converts the file for preview it passes these states. */
public interface IDownloader {
    enum TransStatus {
        TRANSFORMING,
        TRANSFORM_COMPLETED,
        TRANSFORM_FAILED
    }
}
