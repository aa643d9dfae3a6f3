/*
 * Not a Wire message; stores the given list by reference, with no copy and no check.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A page of mail threads, with the timed stages the mail SDK added on its way. */
public final class MailGetThreadListResponse {
    public final List<FFIEvent> ffi_event;

    public MailGetThreadListResponse(List<FFIEvent> ffi_event) {
        this.ffi_event = ffi_event;
    }
}
