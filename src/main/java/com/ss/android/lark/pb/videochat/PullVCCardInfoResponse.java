/*
 * Public mutable fields, null until assigned; mis_more is a boxed Boolean, so unboxing an unset
 * flag throws NullPointerException.
 */
package com.ss.android.lark.pb.videochat;

import com.ss.android.lark.pb.entities.VideoChatContent;

/** The server's answer to a meeting card's refresh: the card, and whether more pages follow and from where. */
public class PullVCCardInfoResponse {
    public Boolean mis_more;
    public String mnext_request_token;
    public VideoChatContent mvideo_chat_content;
}
