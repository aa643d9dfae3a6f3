/*
 * Plain holder, not a Wire message: the list is kept by reference, so later changes to it show
 * through.
 */
package com.bytedance.lark.pb.email.client.v1;

import java.util.List;

/** The mail account's answer, with the timed stages the mail SDK added on its way. */
public final class MailGetAccountResponse {
    public final List<FFIEvent> ffi_event;

    public MailGetAccountResponse(List<FFIEvent> ffi_event) {
        this.ffi_event = ffi_event;
    }
}
