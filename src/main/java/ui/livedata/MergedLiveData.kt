/*
 * Mediator whose value is recomputed by onMerge, which is given this instance, whenever any added
 * source emits.
 */
package ui.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class MergedLiveData<T>(val onMerge: (MediatorLiveData<T>) -> Unit
    ) : MediatorLiveData<T>() {

    fun addSources(vararg datas: LiveData<*>) {
        datas.forEach {
            addSource(it) {
                onMerge(this)
            }
        }
    }
}
