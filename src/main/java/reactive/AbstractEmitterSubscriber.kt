/*
 * Lets subclasses implement onEmit and receive each subscription's emitter wrapped, so events sent
 * after cancellation are dropped.
 */
package reactive

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

abstract class AbstractEmitterSubscriber<T> : FlowableOnSubscribe<T> {
    @Throws(Exception::class)
    abstract fun onEmit(emitter: SafeFlowableEmitter<T>)

    @Throws(Exception::class)
    override fun subscribe(emitter: FlowableEmitter<T>) {
        onEmit(SafeFlowableEmitter(emitter))
    }
}
