/*
 * Exposes the LiveData as mutable, so any holder of the model can set the status; it has no value
 * until it is first set.
 */
package com.bytedance.ee.bear.drive.view.preview.wrapper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The drive preview's view model: the inner preview's show status (1 start, 2 success, 3 failed)
 * that the preview posts and its page observes.
 */
open class PreviewViewModel : ViewModel() {
    private val innerPreviewShowStatus = MutableLiveData<Int>()

    fun liveInnerPreviewShowStatus(): MutableLiveData<Int> = innerPreviewShowStatus
}
