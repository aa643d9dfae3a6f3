/*
 * Six operation kinds, with UNKNOWN first so that it has ordinal zero.
 */
package com.bytedance.ee.bear.drive.biz.permission.handler

/** What the drive asks permission for on a file. */
enum class PermissionOperation {
    UNKNOWN,
    DOWNLOAD,
    COPY,
    EXPORT,
    UPLOAD,
    CREATE_COPY
}
