/*
 * Declares key-based settings queries: known, overridden and allowed checks, alias resolution,
 * value, default and fallback lookups, and a flag fetch returned as a Flowable.
 */
package settings3;

import io.reactivex.Flowable;

import java.util.Map;

public interface PreferenceGateway {
    String currentKey();

    boolean isKnown(String key);

    boolean isOverridden(String key);

    boolean isAllowed(String key);

    String resolveAlias(String key);

    String lookupValue(String key);

    String lookupDefault(String feature);

    String lookupFallback(String feature);

    Flowable<Boolean> fetchFlag(String key, String token, Map<String, String> options);
}
