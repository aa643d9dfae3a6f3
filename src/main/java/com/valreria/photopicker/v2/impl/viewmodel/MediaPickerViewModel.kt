/*
 * Carries state that the album pages share as live data; the sheet is closed by posting its hidden
 * state.
 */
package com.valreria.photopicker.v2.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.photopicker.grid.MediaItemState
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The album bottom sheet's state, shared by its pages: the sheet's state, the original-image switch and the confirmed selections. */
class MediaPickerViewModel : ViewModel() {
    /**
     * Starts with no value, so observers hear nothing until a state is set.
     */
    val bottomSheetOnStateChanged = MutableLiveData<Int>()
    val isOriginalImageChecked = MutableLiveData(false)
    /** Items whose selection was confirmed (true) or taken back (false) outside the grid. */
    val selectionMultiConfirmed = MutableLiveData<Pair<List<MediaItemState>, Boolean>>()

    fun closeBottomSheet() {
        // Must run on the main thread; the photo pick activity finishes when it sees this state.
        bottomSheetOnStateChanged.value = BottomSheetBehavior.STATE_HIDDEN
    }
}
