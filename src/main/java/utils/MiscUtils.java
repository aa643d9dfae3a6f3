/*
 * Static helpers: linear interpolation between two floats, and collecting a resolved key path for
 * an element when a key path search matches it at a depth.
 */
package utils;

import java.util.List;

import keypath.KeyPath;
import shape.KeyPathElement;

/** Small helpers of the animation contents. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** The value [fraction] (0..1) of the way from [a] to [b]. */
    public static float lerp(float a, float b, float fraction) {
        // From 10 to 30 at fraction 0.25 gives 10 + 0.25 * 20 = 15; fractions outside 0..1
        // extrapolate.
        return a + fraction * (b - a);
    }

    /** Adds to [accumulator] the path to [element] when [keyPath] resolves to it at [depth]. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, KeyPathElement element) {
        if (keyPath.fullyResolvesTo(element.getName(), depth)) {
            // The partial path is extended with the element's name and resolved against the
            // element before it is collected.
            accumulator.add(currentPartialKeyPath.addKey(element.getName()).resolve(element));
        }
    }
}
