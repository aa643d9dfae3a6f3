/*
 * Loads a template by trying a list of loaders in order and returns the first success as a Single.
 * Each loader is wrapped in a TemplateSubscriber, whose subscribe calls load with an
 * EmitterCallback that forwards the callback result into the Single's emitter. The Singles are
 * concatenated, so a loader starts only after the one before it fails. Loading is subscribed on
 * the io scheduler, and the result is observed on the main thread.
 */
package template2

import com.ss.android.lark.log.Log
import com.ss.android.lark.utils.rxjava.LarkRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException

public object TemplateManager {

    public val tag: String = "TemplateManager"

    public fun loadAsync(url: String, loaders: List<TemplateLoader>): Single<Template2> {
        val result = loaders.map {
            val subscriber = TemplateSubscriber(it, url)
            val single = Single.create(subscriber)
            single.toFlowable()
        }.toTypedArray()
        // Sources run one at a time, and each error is held back so the next loader still runs.
        // For example, with loaders A and B, a failure in A starts B, and firstOrError takes B's
        // template and cancels the rest. If every loader fails, the delayed errors are emitted. An
        // empty list completes with no item, so firstOrError signals NoSuchElementException.
        val zip = Flowable.concatArrayDelayError(*result)
        return zip.subscribeOn(LarkRxSchedulers.io())
            .firstOrError()
            .observeOn(LarkRxSchedulers.mainThread())
    }

    private class EmitterCallback(
        private val emitter: SingleEmitter<Template2>,
    ) : TemplateCallback {
        override fun onSuccess(template: Template2) {
            Log.i(tag, "onSuccess ${template.url}")
            emitter.onSuccess(template)
        }

        override fun onFailed(e: Throwable) {
            Log.w(tag, "onFailed", e)
            // Skips onError once the Single is disposed, for example after concat has moved on or
            // the subscriber has cancelled.
            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    private class TemplateSubscriber(
        private val loader: TemplateLoader,
        private val name: String,
    ) : SingleOnSubscribe<Template2> {

        @Throws(IOException::class)
        override fun subscribe(emitter: SingleEmitter<Template2>) {
            // Single.create catches an IOException thrown here and delivers it as an error, which
            // then has the same effect as onFailed.
            loader.load(name, EmitterCallback(emitter))
        }
    }
}
