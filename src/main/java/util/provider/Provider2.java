/*
 * Declares a generic interface whose single method supplies a T value.
 */
package util.provider;

public interface Provider2<T> {
    T get();
}
