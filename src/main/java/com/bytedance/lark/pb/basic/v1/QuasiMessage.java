/*
 * An immutable holder: the constructor stores the values as given, with no checks or defaults, so
 * any field may be null.
 */
package com.bytedance.lark.pb.basic.v1;

/** A message still being sent: its client id, chat, sender and when it was written (in seconds). */
public final class QuasiMessage {
    public final String cid;
    public final String chat_id;
    public final String from_id;
    public final Long create_time;

    public QuasiMessage(String cid, String chat_id, String from_id, Long create_time) {
        this.cid = cid;
        this.chat_id = chat_id;
        this.from_id = from_id;
        this.create_time = create_time;
    }
}
