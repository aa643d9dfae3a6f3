/*
 * Keeps the upstream subscription in a plain field that validate lets be set once, and asks it for
 * an unbounded number of items as soon as it arrives.
 */
package rx.subscriber;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

public abstract class RequestSubscriber<T> implements FlowableSubscriber<T> {
    Subscription subscription;
    protected void requestUnbounded() {
        request(Long.MAX_VALUE);
    }
    protected final void request(long n) {
        Subscription s = subscription;
        // Before onSubscribe the field is null and requests are dropped.
        if (s != null) {
            s.request(n);
        }
    }
    @Override
    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.validate(this.subscription, s, getClass())) {
            this.subscription = s;
            requestUnbounded();
        }
    }
}
