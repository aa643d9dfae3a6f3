/*
 * Combines a StreamSubscriber consuming T with a Reactive Streams Publisher emitting R, adding no
 * members.
 */
package reactive.streams;

import org.reactivestreams.Publisher;

public interface ReactiveProcessor<T, R> extends StreamSubscriber<T>, Publisher<R> {

}
