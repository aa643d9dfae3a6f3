/*
 * Three download priority levels, declared from LOW to HIGH.
 */
package com.bytedance.ee.bear.middleground.drive.export;

/** The priority of a drive download in its queue. */
public enum DrivePriority$DownloadPriority {
    LOW,
    DEFAULT,
    HIGH
}
