package app.trace3;

import org.json.JSONObject;

/** A web page's bridge handler that reports what it does: what describes it in reports, and its release. */
public interface ReportableTrace {
    /** Drops the page it serves. */
    void release();

    /** What describes the handler (its platform and page) in reports. */
    JSONObject toJson();
}
