/*
 * Reads a title and a list of already-selected user strings from an optional Bundle when
 * constructed, and serves them through the picker model interface; a null bundle or a missing key
 * leaves an empty title or list.
 */
package picker4

import android.os.Bundle
import com.norriren.framework.mvp.BaseModel

// Model
class BundlePickerModel(bundle: Bundle?) : BaseModel(), PickerModel2 {

    // 记录已选用户列表
    private val selectedUsers = mutableListOf<String>()

    // 标题
    private var title = ""

    init {
        readArguments(bundle)
    }

    private fun readArguments(bundle: Bundle?) {
        bundle?.let {
            title = bundle.getString("open_search/picker/user_input_title") ?: ""
            selectedUsers.addAll(bundle.getStringArrayList("open_search/picker/user_input") ?: emptyList())
        }
    }

    override fun create() {
        super.create()
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    override fun getSelectedUsers(): List<String> = selectedUsers.toList()

    override fun getTitle(): String = title

}
