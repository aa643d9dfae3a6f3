/*
 * Pairs the single scene with its wire number, 1, which getValue returns; no constant takes 0.
 */
package com.ss.android.lark.pb.ai_topic_stream_search;

/** Where the AI answer service is asked: the scene a knowledge query is sent from (the service's numbering). */
public enum Scene {
    AnswerInDocSearchStream(1);

    private final int value;

    Scene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
