/*
 * Holds two observable boolean flags, each starting false, that live as long as the ViewModel.
 */
package wps.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WpsViewModel : ViewModel() {
    val liveWpsTryReload = MutableLiveData(false)
    val liveWpsIsEditMode = MutableLiveData(false)
}
