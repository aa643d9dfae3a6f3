/*
 * Keeps one shared map from id to RecordModel, reached through getInstance, so every caller sees
 * the same records until clear empties it.
 */
package recordcache;

import android.util.ArrayMap;

import com.bytedance.ee.bear.document.record.RecordModel;

import java.util.Map;

public class RecordModelCache {
    private Map<String, RecordModel> records = new ArrayMap<>();

    public static RecordModelCache getInstance() {
        return RecordModelCache.SingletonHolder.instance;
    }

    /**
     * Putting an id that is already stored replaces its earlier record.
     */
    public void put(String id, RecordModel record) {
        records.put(id, record);
    }

    public void clear() {
        records.clear();
    }

    /**
     * Returns null when no record was put under this id.
     */
    public RecordModel get(String id) {
        return records.get(id);
    }

    /**
     * The JVM creates the instance when this holder class is first loaded, which happens on the
     * first getInstance call.
     */
    private static final class SingletonHolder {
        static RecordModelCache instance = new RecordModelCache();
    }
}
