/*
 * A Status can only be Success, its sole constant.
 */
package com.ss.android.lark.pb.security_event;

/** Whether the audited operation succeeded. */
public enum Status {
    Success;
}
