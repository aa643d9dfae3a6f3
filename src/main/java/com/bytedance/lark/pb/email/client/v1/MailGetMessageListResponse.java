/*
 * Holds the list as given, with no copy and no null check; not a Wire message.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A page of messages, with the timed stages the mail SDK added on its way. */
public final class MailGetMessageListResponse {
    public final List<FFIEvent> ffi_event;

    public MailGetMessageListResponse(List<FFIEvent> ffi_event) {
        this.ffi_event = ffi_event;
    }
}
