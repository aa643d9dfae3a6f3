/*
 * Icons are set synchronously from bundled drawables or local URIs; iconOf is the single mapping
 * from kind to drawable.
 */
package docs.icon

import android.net.Uri
import android.widget.ImageView
import app.docs.icon2.ContainerInfo
import com.ss.android.lark.R
import com.ss.android.lark.docs.icon.entity.IconShape

/**
 * Puts a document's icon on an image view: the icon of its kind, or the picture at its icon URL
 * when that is on the device (file or content URI; a web URL is not fetched here, so the kind's
 * icon shows). The shape and container only change how an icon is framed, not which one shows.
 */
object MineTiaCenter {
    /** The icon of the kind [type] of the document [token]. */
    @JvmStatic
    fun loadDocumentIcon(view: ImageView, token: String, type: Int, shape: IconShape, containerInfo: ContainerInfo) {
        // The token is stored as the view's tag, marking which document the view shows.
        view.tag = token
        view.setImageResource(iconOf(type))
    }

    /** The picture at [url] when it is on the device, otherwise a document's icon. */
    @JvmStatic
    fun loadDocumentIconByUrl(view: ImageView, url: String?, shape: IconShape, containerInfo: ContainerInfo) {
        val uri = url?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        // A URI without a scheme is tried as a local path too; any other scheme, such as http,
        // falls through to the document icon.
        if (uri != null && (uri.scheme == "file" || uri.scheme == "content" || uri.scheme == null)) {
            view.setImageURI(uri)
            // A URI the view cannot load leaves no drawable, so this check falls back instead of
            // showing nothing.
            if (view.drawable != null) return
        }
        view.setImageResource(R.drawable.doc_widget_icon_doc)
    }

    /** The drawable of a document kind: folders and files, sheets, tables, the rest as documents. */
    @JvmStatic
    fun iconOf(type: Int): Int = when (type) {
        // E.g. iconOf(7) gives the file icon and iconOf(5) the document icon.
        0, 1, 7, 12 -> R.drawable.doc_widget_icon_file
        3 -> R.drawable.doc_widget_icon_sheet
        4 -> R.drawable.doc_widget_icon_bitable
        else -> R.drawable.doc_widget_icon_doc
    }
}
