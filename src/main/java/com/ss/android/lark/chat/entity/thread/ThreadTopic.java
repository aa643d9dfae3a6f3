/*
 * Holds a thread topic's three ids in final fields set by the constructor; the getters return them
 * as given, with no checks or defaults, so a null passed in comes back null.
 */
package com.ss.android.lark.chat.entity.thread;

/** A thread's topic: who owns it, and the anonymous id it was posted under (empty when posted by name). */
public class ThreadTopic {
    private final String id;
    private final String ownerId;
    private final String anonymousId;

    public ThreadTopic(String id, String ownerId, String anonymousId) {
        this.id = id;
        this.ownerId = ownerId;
        this.anonymousId = anonymousId;
    }

    public String getId() {
        return id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getAnonymousId() {
        return anonymousId;
    }
}
