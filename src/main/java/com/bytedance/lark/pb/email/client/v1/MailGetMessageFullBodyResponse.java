/*
 * Plain holder with no encoding of its own; the list is stored by reference and may be null.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** A message's whole body, with the timed stages the mail SDK added on its way. */
public final class MailGetMessageFullBodyResponse {
    public final List<FFIEvent> ffi_event;

    public MailGetMessageFullBodyResponse(List<FFIEvent> ffi_event) {
        this.ffi_event = ffi_event;
    }
}
