/*
 * Declares the handle given to onSubscribe: request takes a long count, cancel takes nothing.
 */
package reactive.streams;

public interface StreamSubscription {
    void request(long n);
    void cancel();

}
