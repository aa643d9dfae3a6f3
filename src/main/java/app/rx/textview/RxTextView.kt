/*
 * Wraps TextWatcher callbacks in an Observable that emits the current text on subscribe and again
 * on every change.
 */
package app.rx.textview

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

/** A text view's text as an observable. */
object RxTextView {
    /**
     * The view's current text, then its text after each change; the watcher is removed when the
     * subscriber disposes.
     */
    @JvmStatic
    fun textChanges(view: TextView): Observable<CharSequence> = Observable.create { emitter ->
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Skips emitting once the subscriber has disposed.
                if (!emitter.isDisposed) emitter.onNext(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        // Removal of the watcher is posted through the view rather than done at once, so it runs
        // on the view's thread even when disposal happens elsewhere.
        emitter.setCancellable { view.post { view.removeTextChangedListener(watcher) } }
        view.addTextChangedListener(watcher)
        // The initial text is emitted after the watcher is added, so a change made between the two
        // is not missed.
        emitter.onNext(view.text)
    }
}
