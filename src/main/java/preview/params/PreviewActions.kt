/*
 * Declares the callbacks a preview uses to attach or detach a view on an activity, dismiss itself,
 * open a file and report a result.
 */
package preview.params

import android.app.Activity
import android.view.View
import com.ss.android.lark.vfs.VFSPath

interface PreviewActions {

    fun attachView(activity: Activity, view: View)

    fun detachView(activity: Activity, view: View)

    fun dismiss()

    fun openFile(file: VFSPath, size: Int)

    fun onResult(id: Int, result: String, code: Int)
}
