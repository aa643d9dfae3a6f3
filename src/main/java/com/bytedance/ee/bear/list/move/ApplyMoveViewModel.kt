/*
 * Exposes one state stream, written by one side and read by the other.
 */
package com.bytedance.ee.bear.list.move

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A move picker's state of its apply-to-move request; the apply dialog posts, the picker observes. */
class ApplyMoveViewModel : ViewModel() {
    private val state = MutableLiveData<ApplyState>()

    val applyState: LiveData<ApplyState> get() = state

    fun postApplyState(applyState: ApplyState) {
        // setValue, so call this on the main thread; observers see only the latest state.
        state.value = applyState
    }
}
