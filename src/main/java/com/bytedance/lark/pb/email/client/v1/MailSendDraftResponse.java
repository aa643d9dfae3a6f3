/*
 * Plain value holder outside Wire; the given list is kept as is, without a copy.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** The answer to sending a draft, with the timed stages the mail SDK added on its way. */
public final class MailSendDraftResponse {
    public final List<FFIEvent> ffi_event;

    public MailSendDraftResponse(List<FFIEvent> ffi_event) {
        this.ffi_event = ffi_event;
    }
}
