/*
 * Extends MutableLiveData and counts values in setValue alone. version starts at 0, and only this
 * override changes it.
 */
package annie.livedata

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that counts its values: each value set (directly or through postValue) raises
 * [version] by one, so an observer can tell a repeated value from one it has already seen.
 */
open class VersionedLiveData<T> : MutableLiveData<T>() {
    var version: Int = 0
        private set

    /**
     * postValue hands its value to setValue on the main thread, so posted values are counted here
     * too, once each.
     */
    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }
}
