/*
 * Five states; declaration order sets their ordinals, with WAIT at 0 and CANCEL at 4.
 */
package com.bytedance.ee.bear.renvilix.formpreload

/** The state of a form's pre-upload task. */
enum class TaskStatus {
    WAIT,
    UPLOADING,
    SUCCESS,
    FAIL,
    CANCEL
}
