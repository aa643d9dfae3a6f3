/*
 * A bare holder, not encoded by Wire; the constructor keeps the caller's list itself, null
 * included.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** The items of several threads, with the timed stages the mail SDK added on its way. */
public final class MailGetMultiThreadItemsResponse {
    public final List<FFIEvent> ffi_event;

    public MailGetMultiThreadItemsResponse(List<FFIEvent> ffi_event) {
        this.ffi_event = ffi_event;
    }
}
