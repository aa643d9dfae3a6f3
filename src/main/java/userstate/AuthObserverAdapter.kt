/*
 * Wraps a function as a LiveData Observer, passing each value to it.
 */
package userstate

import androidx.lifecycle.Observer

internal class AuthObserverAdapter<T>(private val function: (T) -> Unit): Observer<T> {
    override fun onChanged(t: T) = function(t)
}
