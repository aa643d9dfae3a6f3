/*
 * Collects an event's values into one Bundle, choosing the typed put from each value's runtime
 * type; put returns this so calls can chain.
 */
package player.layer;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Builds the arguments an event carries to the player's layers: numbers, flags, texts and
 * serializable values, each under its key.
 */
public class EventArgs {
    private final Bundle bundle = new Bundle();

    public EventArgs put(String key, Object value) {
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value == null || value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            throw new IllegalArgumentException("An event cannot carry " + value.getClass().getName() + " under " + key);
        }
        return this;
    }

    public Bundle build() {
        // Returns the same Bundle, not a copy, so later put calls still change it.
        return bundle;
    }
}
