/*
 * Log data of type "tracing" whose subtype is its source; it hands back its JSON payload unchanged
 * and is never immediate.
 */
package tracing2;

import apmlog.LogData;
import app.switches.SwitchManager;
import org.json.JSONObject;

public class TracingLogSource implements LogData {
    private final boolean enabled;
    private final JSONObject json;
    private final String name;
    private final String source;

    public TracingLogSource(JSONObject json, String name, boolean enabled, String source) {
        this.json = json;
        this.name = name;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public JSONObject toJson() {
        return this.json;
    }

    @Override
    public boolean isImmediate() {
        return false;
    }

    @Override
    public boolean shouldReport(JSONObject data) {
        // The app launch trace is gated only by the global "start_trace" switch, and its enabled
        // flag and lifecycle state are not consulted.
        if ("app_launch_trace".equals(this.name)) {
            return SwitchManager.isTraceOn("start_trace");
        }
        // Any other trace is reported whenever the lifecycle state for its enabled flag and name
        // is nonzero.
        return LifecycleState.getInstance().getTraceState(this.enabled, this.name) != 0;
    }

    @Override
    public String getType() {
        return "tracing";
    }

    @Override
    public String getSubType() {
        return this.source;
    }
}
