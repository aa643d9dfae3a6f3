/*
 * Declares callbacks for receiving a subscription handle, each T item, an error, and completion.
 */
package reactive.streams;

public interface StreamSubscriber<T> {
    void onSubscribe(StreamSubscription s);
    void onNext(T t);
    void onError(Throwable t);
    void onComplete();
}
