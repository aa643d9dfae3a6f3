/*
 * One required method, plus a static helper that returns the same string as MyAIModel2.key();
 * MyAIModel2 implements the interface.
 */
package com.ss.vc.core.inmeeting.module.myai;

/**
 * The meeting's AI summary as the recording routers reach it: found in the meeting's model
 * container under {@link #getAiSummaryPair()}, the key the AI assistant's model is kept under.
 */
public interface MyAIModel {
    /** The key of the model that runs the AI summary in a meeting's model container. */
    static String getAiSummaryPair() {
        return MyAIModel2.key();
    }

    /** Stops the AI summary. */
    void stopAiSummary();
}
