/*
 * Carries the outcome of a filter count reset in one final field that the constructor sets.
 */
package com.ss.android.lark.pb.usearch;

/** The server's answer to resetting the counts of a recommended filter: the state the counts are in afterwards. */
public final class ResetRecommendFilterCountResponse {
    public final ResetCountState reset_count_state;

    public ResetRecommendFilterCountResponse(ResetCountState reset_count_state) {
        this.reset_count_state = reset_count_state;
    }

    /** Whether the counts were reset. */
    public enum ResetCountState {
        /**
         * The constants carry no numbers, so their order alone fixes ordinal().
         */
        UNKNOWN_STATE,
        RESET,
        NOT_RESET
    }
}
