/*
 * Contract for redrawing the app widgets named by appWidgetIds as a document list, a single chosen
 * document, or an empty state.
 */
package widget.doc

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import app.doc.DocItem
import com.ss.android.lark.main.widget.doc.model.UserDocsStruct

interface DocWidgetUpdater {
    fun updateDocList(
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        context: Context,
        docs: List<DocItem>?
    )

    /**
     * selectedDoc and the bitmap inside the pair may both be null.
     */
    fun updateDocItem(
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        context: Context,
        selectedDoc: UserDocsStruct?,
        bitmap: Pair<String, Bitmap?>
    )

    fun showEmptyState(
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        context: Context
    )
}
