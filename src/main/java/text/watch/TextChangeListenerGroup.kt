/*
 * Fans each TextChangeListener callback out to the registered listeners in insertion order. The
 * muted flag suppresses the text, attach and editable callbacks. Key events and
 * setActiveForTrackers ignore that flag. Listeners must not be added from inside a dispatched
 * callback, because the ArrayList iterator would then throw ConcurrentModificationException.
 */
package text.watch

import android.text.Editable
import android.view.KeyEvent
import android.widget.EditText
import app.keyboard.panel.VisibilityListener

class TextChangeListenerGroup : TextChangeListener {

    /**
     * There is no removal and no deduplication, so a listener added twice is called twice.
     */
    private val listeners: MutableList<TextChangeListener> = ArrayList()

    fun addListener(listener: TextChangeListener) {
        // Insertion order is dispatch order.
        listeners.add(listener)
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        if (this.muted) {
            return
        }
        val iterator: Iterator<*> = listeners.iterator()
        while (iterator.hasNext()) {
            // Null entries are skipped by the safe call.
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            listener?.beforeTextChanged(text, start, count, after)
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (this.muted) {
            return
        }
        val iterator: Iterator<*> = listeners.iterator()
        while (iterator.hasNext()) {
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            listener?.onTextChanged(text, start, before, count)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        if (this.muted) {
            return
        }
        val iterator: Iterator<*> = listeners.iterator()
        while (iterator.hasNext()) {
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            listener?.afterTextChanged(editable)
        }
    }

    /**
     * Runs even while muted, because this dispatch does not check the flag.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // The infix `or` evaluates both operands, so every listener sees the key even after one
        // consumes it. For example, listeners returning false, true and false give true, and the
        // third is still called.
        var ret = false
        val iterator: Iterator<*> = listeners.iterator()
        while (iterator.hasNext()) {
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            ret = ret or (listener?.onKeyEvent(keyCode, event) ?: false)
        }
        return ret
    }

    override fun onAttachedToEditText(editText: EditText) {
        if (this.muted) {
            return
        }
        val iterator: Iterator<*> = this.listeners.iterator()
        while (iterator.hasNext()) {
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            listener?.onAttachedToEditText(editText)
        }
    }

    override fun onEditableChanged(editable: Editable?, before: Int, after: Int) {
        if (this.muted) {
            return
        }
        val iterator: Iterator<*> = this.listeners.iterator()
        while (iterator.hasNext()) {
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            listener?.onEditableChanged(editable, before, after)
        }
    }

    /**
     * Only listeners that also implement VisibilityListener are notified, and this happens
     * regardless of the muted flag.
     */
    fun setActiveForTrackers(active: Boolean) {
        val iterator: Iterator<*> = listeners.iterator()
        while (iterator.hasNext()) {
            val listener: TextChangeListener? = iterator.next() as TextChangeListener?
            if (listener is VisibilityListener) {
                listener.onVisibilityChanged(active)
            }
        }
    }

    /**
     * Muting stays in effect until setMuted(false) is called, and callbacks skipped while muted
     * are not replayed.
     */
    private var muted = false
    fun setMuted(muted: Boolean) {
        this.muted = muted
    }
}
