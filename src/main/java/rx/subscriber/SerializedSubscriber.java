/*
 * Serializes signals that may come from several threads so the downstream subscriber sees one call
 * at a time. Whoever sets emitting under the lock delivers directly, while concurrent callers wrap
 * their signal as a NotificationLite object and append it to the queue. The emitting thread
 * replays that queue in drainQueue after its own call returns. It hands itself downstream as the
 * subscription and forwards requests and cancellation upstream.
 */
package rx.subscriber;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SerializedSubscriber<T> implements FlowableSubscriber<T>, Subscription {

    final Subscriber<? super T> downstream;

    final boolean delayErrors;

    Subscription upstream;

    boolean emitting;

    io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked check at the top of each signal method can skip the lock after
     * termination; the repeat check inside the lock settles races.
     */
    volatile boolean done;

    public SerializedSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedSubscriber(Subscriber<? super T> downstream, boolean delayErrors) {
        this.downstream = downstream;
        this.delayErrors = delayErrors;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null item cancels upstream and becomes an error signal instead of reaching downstream.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is delivering, so the item is queued; items reach downstream in the
            // order threads took the lock.
            if (emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        // Called outside the lock so a slow subscriber does not block producers; drainQueue then
        // replays whatever was queued meanwhile.
        downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean callRxOP;
        synchronized (this) {
            if (done) {
                callRxOP = true;
            } else
                if (emitting) {
                    done = true;
                    io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    Object er = NotificationLite.error(t);
                    // With delayErrors the error goes after the queued items; otherwise it
                    // overwrites the first slot, so draining meets it first, stops there, and the
                    // remaining items are dropped.
                    if (delayErrors) {
                        q.add(er);
                    } else {
                        q.setFirst(er);
                    }
                    return;
                } else {
                    // emitting is never cleared on this path; done makes later signals return
                    // early, so no drain is needed.
                    done = true;
                    emitting = true;
                    callRxOP = false;
                }
        }
        if (callRxOP) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // done is not set here; draining stops at the completion marker, so anything queued
            // after it never reaches downstream.
            if (emitting) {
                io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }
    // Replays queued notifications until the queue is empty or a terminal event was delivered
    void drainQueue() {
        io.reactivex.internal.util.AppendOnlyLinkedArrayList<Object> localQueue;
        for (;;) {
            synchronized (this) {
                localQueue = queue;
                if (localQueue == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // accept returns true once it delivers a terminal notification; returning then leaves
            // emitting true, so later signals can only be queued and are never delivered.
            if (localQueue.accept(downstream)) {
                return;
            }
        }
    }
}
