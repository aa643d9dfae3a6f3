package permission6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * FilePermissionViewModel to send inner permission change event
 */
class FilePermissionViewModel : ViewModel() {
    /**
     * The value is nullable, so observers must handle a null payload as well as a wrapper.
     */
    val liveInnerFilePermissionChanged = MutableLiveData<DocPermissionWrapper?>()
}
