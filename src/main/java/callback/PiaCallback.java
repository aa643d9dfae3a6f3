/*
 * A single-method callback, so it can be given as a lambda.
 */
package callback;

/** Takes the value (or error) of a page engine call. */
public interface PiaCallback<T> {
    void run(T value);
}
