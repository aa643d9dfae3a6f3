/*
 * Declares a generic single-method interface whose one method returns a value of type T.
 */
package provider2;

public interface Provider2<T> {
    T get();
}
