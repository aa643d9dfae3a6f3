/*
 * An interface plus a default implementation. The default picks a string resource by type and
 * resolves it against the given context, or against the application context when that is null.
 */
package docs.offline

import android.content.Context
import com.ss.android.lark.R

/** What the documents module says about documents it has not loaded. */
interface DocumentService {
    /** The name a document of [type] shows while it has no title of its own. */
    fun getDocumentDefaultName(context: Context?, type: Int): String
}

/** The documents' default names: "Untitled folder" for folders (type 0), "Untitled document" otherwise. */
class DefaultDocumentService(private val appContext: Context) : DocumentService {
    override fun getDocumentDefaultName(context: Context?, type: Int): String {
        // Only type 0 counts as a folder; e.g. type 2 gives the untitled-document string.
        val res = if (type == 0) R.string.Doc_Facade_UntitledFolder else R.string.Doc_Facade_UntitledDocument
        return (context ?: appContext).getString(res)
    }
}
