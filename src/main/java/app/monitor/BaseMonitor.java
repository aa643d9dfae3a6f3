/*
 * Base for per-type monitors. The owning document state, record type and parent id are fixed at
 * construction. Subclasses decide whether they are enabled, write records into a JSON object,
 * supply their store and reset.
 */
package app.monitor;

import app.data3.DocumentState;
import org.json.JSONObject;

/** A monitor of one record type for a tracked page, with the store its records go to. */
public abstract class BaseMonitor {
    protected final DocumentState owner;
    protected final String type;
    protected final String parentId;

    public BaseMonitor(DocumentState owner, String type, String parentId) {
        this.owner = owner;
        this.type = type;
        this.parentId = parentId;
    }

    public String getType() {
        return type;
    }

    public String getParentId() {
        return parentId;
    }

    public abstract boolean isEnabled();

    public abstract void appendData(JSONObject obj);

    public abstract MonitorStore getStore();

    public abstract void reset();
}
