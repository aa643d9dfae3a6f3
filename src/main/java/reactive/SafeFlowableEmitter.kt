/*
 * Wraps a FlowableEmitter so that onNext, onComplete and onError check cancellation first, while
 * every other call, including tryOnError and serialize, passes straight through.
 */
package reactive

import io.reactivex.functions.Cancellable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable

/**
 * Forwards to [delegate], dropping terminal and next events once the emitter is cancelled.
 */
class SafeFlowableEmitter<T>(private val delegate: FlowableEmitter<T>) : FlowableEmitter<T> {
    override fun isCancelled() = delegate.isCancelled

    override fun onComplete() {
        if (!isCancelled()) {
            delegate.onComplete()
        }
    }

    override fun requested() = delegate.requested()

    /**
     * Returns the delegate's serialized emitter rather than a wrapper, so calls made through it
     * skip these cancellation checks.
     */
    override fun serialize(): FlowableEmitter<T> = delegate.serialize()

    override fun onError(error: Throwable) {
        if (!isCancelled()) {
            delegate.onError(error)
        }
    }

    override fun onNext(value: T & Any) {
        if (!isCancelled()) {
            delegate.onNext(value)
        }
    }


    override fun setCancellable(c: Cancellable?) = delegate.setCancellable(c)

    override fun setDisposable(d: Disposable?) = delegate.setDisposable(d)

    /**
     * Not guarded here, because the delegate itself reports whether the error was delivered.
     */
    override fun tryOnError(t: Throwable) = delegate.tryOnError(t)

}
