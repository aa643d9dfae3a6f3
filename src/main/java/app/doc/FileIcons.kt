/*
 * Maps document types and file extensions to round icon drawables, and types to untitled labels.
 * Online documents use the type maps, while uploaded files (TYPE_FILE) go through getNameAfterDot
 * to get a key for the extension map.
 */
package app.doc

import com.ss.android.lark.main.R

/**
 * The round icons of documents and files, and the label of an untitled document. Online documents
 * have an icon by type; uploaded files by the extension of their name. Key -1 (type) and ""
 * (extension) are the fallbacks.
 */
object FileIcons {
    /**
     * These type codes are the keys of the maps below; TYPE_FILE has no entry in them because
     * files are keyed by extension.
     */
    const val TYPE_DOC = 2
    const val TYPE_SHEET = 3
    const val TYPE_BITABLE = 8
    const val TYPE_MINDNOTE = 11
    const val TYPE_FILE = 12

    val roundIconByType: Map<Int, Int> = mapOf(
        TYPE_DOC to R.drawable.doc_widget_icon_doc,
        TYPE_SHEET to R.drawable.doc_widget_icon_sheet,
        TYPE_BITABLE to R.drawable.doc_widget_icon_bitable,
        TYPE_MINDNOTE to R.drawable.doc_widget_icon_mindnote,
        -1 to R.drawable.doc_widget_icon_file,
    )

    /**
     * The keys are lower-case to match getNameAfterDot, so "Report.PDF" finds the pdf icon.
     */
    val roundIconByExtension: Map<String, Int> = mapOf(
        "doc" to R.drawable.doc_widget_icon_doc,
        "docx" to R.drawable.doc_widget_icon_doc,
        "xls" to R.drawable.doc_widget_icon_sheet,
        "xlsx" to R.drawable.doc_widget_icon_sheet,
        "csv" to R.drawable.doc_widget_icon_sheet,
        "pdf" to R.drawable.doc_widget_icon_pdf,
        "jpg" to R.drawable.doc_widget_icon_image,
        "jpeg" to R.drawable.doc_widget_icon_image,
        "png" to R.drawable.doc_widget_icon_image,
        "" to R.drawable.doc_widget_icon_file,
    )

    /**
     * Label resources shown for an empty name; TYPE_FILE has none here.
     */
    val untitledNameByType: Map<Int, Int> = mapOf(
        TYPE_DOC to R.string.Doc_Facade_UntitledDocument,
        TYPE_SHEET to R.string.Doc_Facade_UntitledSheet,
        TYPE_BITABLE to R.string.Doc_Facade_UntitledBitable,
        TYPE_MINDNOTE to R.string.Doc_Facade_UntitledMindnote,
        -1 to R.string.Doc_Facade_Untitled,
    )

    /** The lower-case extension of an uploaded file's [name] ("" when it has none); other types have none. */
    fun getNameAfterDot(name: String, docType: Int): String {
        // Any non-file type returns "", which the extension map turns into the generic file icon.
        if (docType != TYPE_FILE) return ""
        val dot = name.lastIndexOf('.')
        // A missing or trailing dot yields "": "a.PDF" gives "pdf", "notes." gives "", and
        // ".gitignore" gives "gitignore".
        return if (dot < 0 || dot == name.length - 1) "" else name.substring(dot + 1).lowercase()
    }
}
