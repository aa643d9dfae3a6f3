/*
 * Public fields with no logic. isMore is a boxed Boolean, so callers must handle null as well.
 */
package com.ss.android.vc.dto;

import com.ss.android.vc.lark.message.meeting.chatcell.VideoChatContent;

/** A meeting card's refresh: the card, and whether more pages follow and from where. */
public class PullVCCardInfoEntity {
    public Boolean isMore;
    public String nextRequestToken;
    public VideoChatContent content;
}
