/*
 * Implementations supply a record's JSON, type and subtype, and judge from a given JSON object
 * whether it is reported.
 */
package apmlog;

import org.json.JSONObject;

/** One record for the performance log: its body, type and subtype, and whether it is sent now. */
public interface LogData {
    JSONObject toJson();

    boolean isImmediate();

    boolean shouldReport(JSONObject data);

    String getType();

    String getSubType();
}
