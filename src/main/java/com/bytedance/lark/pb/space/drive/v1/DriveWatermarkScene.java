/*
 * Declares three scenes with UNKNOWN first, so its ordinal is 0, followed by PREVIEW and EXPORT.
 */
package com.bytedance.lark.pb.space.drive.v1;

/**
 * Where a downloaded drive file is shown, which decides the watermark the drive puts on it.
 */
public enum DriveWatermarkScene {
    DriveWatermarkScene_UNKNOWN,
    DriveWatermarkScene_PREVIEW,
    DriveWatermarkScene_EXPORT
}
