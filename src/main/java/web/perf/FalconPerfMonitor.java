/*
 * Collects per-page falconPerf JSON records for a WebPerfMonitor. appendData forwards each object
 * to an inner store, which appends it to a JSONArray and signals a change, while reset flushes the
 * store through persist.
 */
package web.perf;

import app.monitor.BaseMonitor;
import app.monitor.MonitorStore;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Monitor for falconPerf records.
 * Stores individual falconPerf records via JSONArray.
 */
public class FalconPerfMonitor extends BaseMonitor {
    private FalconPerfStore store = new FalconPerfStore("falconPerf");

    public FalconPerfMonitor(WebPerfMonitor perfMonitor) {
        // Passes the page's parentId as it is now, so a later setPageName on perfMonitor does not
        // change the id this monitor was built with.
        super(perfMonitor, "falconPerf", perfMonitor.parentId);
    }

    /** Store for accumulated falconPerf records. */
    private class FalconPerfStore extends MonitorStore {
        private JSONArray records = new JSONArray();

        public FalconPerfStore(String type) {
            super(type);
        }

        @Override
        public void flush() {
            persist();
        }

        public void add(JSONObject obj) {
            // A null record is dropped without notifying, so appendData(null) does nothing.
            if (null == obj) {
                return;
            }
            records.put(obj);
            notifyChanged();
        }
    }

    @Override
    public boolean isEnabled() {
        return store.isEnabled();
    }

    @Override
    public void appendData(JSONObject obj) {
        store.add(obj);
    }

    @Override
    public MonitorStore getStore() {
        return store;
    }

    @Override
    public void reset() {
        store.flush();
    }
}
