/*
 * Holds a video preload task string in LiveData, scoped to this ViewModel's lifetime.
 */
package video.preload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PreLoadViewModel : ViewModel() {

    val preLoadVideoTask: MutableLiveData<String> = MutableLiveData()
}
