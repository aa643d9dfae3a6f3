/*
 * Keeps the upstream subscription in an atomic reference so it can be set once and cancelled from
 * any thread. On arrival it requests an unbounded amount, and disposing swaps in the cancelled
 * marker that isDisposed checks for.
 */
package rx.subscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    final AtomicReference<Subscription> subscriptionRef = new AtomicReference<Subscription>();
    protected final void disposeNow() {
        dispose();
    }
    protected void requestMax() {
        subscriptionRef.get().request(Long.MAX_VALUE);
    }
    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscriptionRef);
    }
    @Override
    public final boolean isDisposed() {
        return subscriptionRef.get() == SubscriptionHelper.CANCELLED;
    }
    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce stores s only when no subscription is held yet; otherwise s is cancelled and no
        // request is made.
        if (EndConsumerHelper.setOnce(this.subscriptionRef, s, getClass())) {
            requestMax();
        }
    }
}
