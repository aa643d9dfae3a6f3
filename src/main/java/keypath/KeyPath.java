/*
 * Builds paths through addKey and resolve, each returning a copy, and tests them level by level:
 * matches asks whether a content name fits the key at a depth, fullyResolvesTo whether the path
 * ends there.
 */
package keypath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A path of content names into an animation ("group", "shape", "stroke"); "*" matches any one name
 * and "**" any number of them. A path resolved to a content holds that content.
 */
public class KeyPath {
    private final List<String> keys;
    private Object resolvedElement;

    public KeyPath(String... keys) {
        // Arrays.asList gives a fixed-size list backed by the arguments; addKey never adds to it,
        // since it copies first.
        this.keys = Arrays.asList(keys);
    }

    private KeyPath(KeyPath other) {
        // Copied into an ArrayList so the copy can grow without touching this path.
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    public List<String> getKeys() {
        return Collections.unmodifiableList(keys);
    }

    /** A copy of this path with [key] added at its end. */
    public KeyPath addKey(String key) {
        KeyPath copy = new KeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    /** A copy of this path resolved to [element]. */
    public KeyPath resolve(Object element) {
        KeyPath copy = new KeyPath(this);
        copy.resolvedElement = element;
        return copy;
    }

    public Object getResolvedElement() {
        return resolvedElement;
    }

    /** Whether the content [key] at [depth] matches this path's key there. */
    public boolean matches(String key, int depth) {
        // Depths past the path's end never match.
        if (depth >= keys.size()) {
            return false;
        }
        String part = keys.get(depth);
        return part.equals(key) || part.equals("*") || part.equals("**");
    }

    /** Whether the content [key] at [depth] is the last one this path names (so it resolves there). */
    public boolean fullyResolvesTo(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean last = depth == keys.size() - 1;
        String part = keys.get(depth);
        if (part.equals("**")) {
            // Example: with keys a, **, c, a content named c at depth 1 resolves there; a trailing
            // ** resolves any name at its depth.
            return last || (depth == keys.size() - 2 && keys.get(depth + 1).equals(key));
        }
        return last && (part.equals(key) || part.equals("*"));
    }

    @Override
    public String toString() {
        return "KeyPath" + keys + (resolvedElement != null ? " resolved" : "");
    }
}
