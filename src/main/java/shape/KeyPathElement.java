/*
 * Lets key-path lookups find a content by name and attach value callbacks that replace its
 * animated properties.
 */
package shape;

import java.util.List;

import keypath.KeyPath;
import lottie.animation2.LottieValueCallback;

/** A content that a key path can find, and whose properties a value callback can replace. */
public interface KeyPathElement {
    String getName();

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
