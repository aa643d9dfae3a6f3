/*
 * Holds a question and its answer in final fields set once by the constructor, which accepts null
 * for either; the object is Serializable as a whole.
 */
package com.ss.android.lark.pb.ai_topic_stream_search;

import java.io.Serializable;

/** One question the user asked the AI search before, with its answer. */
public final class SearchQAHistory implements Serializable {
    public final String mquery;
    public final String manswer;

    public SearchQAHistory(String mquery, String manswer) {
        this.mquery = mquery;
        this.manswer = manswer;
    }
}
