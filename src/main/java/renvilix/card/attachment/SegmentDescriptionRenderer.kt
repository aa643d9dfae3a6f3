/*
 * Fills a field-description TextView from raw segments. The segments are turned into rich content,
 * and only when that has text is a clone pushed through a SceneContext bound to the view and a
 * fragment-backed action handler. The rendered text is then set on the view, and any error in that
 * chain is logged instead of thrown.
 */
package renvilix.card.attachment

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.renvilix.card.model.jsmodel.cellvalue.SegmentModel
import com.bytedance.ee.bear.renvilix.card.model.jsmodel.cellvalue.SegmentTransformer
import com.bytedance.ee.bear.facade.common.widget.ClickableMovementHelper
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import log3.BearLogger
import richcontent.RichTextResult

object SegmentDescriptionRenderer {
    fun bindDescription(
        rawSegments: List<SegmentModel>?,
        descriptionView: TextView,
        ctx: Fragment
    ) {
        val segments = SegmentTransformer.toRichContent(rawSegments)
        // With null text the view is not touched, so it keeps whatever text and movement method it
        // had.
        if (segments.text != null) {
            descriptionView.movementMethod = ClickableMovementHelper.getInstance()
            val sceneContext = SceneContext(
                descriptionView,
                RenvilixAttachmentActionHandler(ctx)
            )
            // No scheduler is given, so the mapping and the text update run on the calling thread
            // during subscribe.
            Flowable.just(segments.clone())
                .map(sceneContext)
                .subscribe(DescriptionConsumer(descriptionView), ErrorLogger)
        }
    }

    private class DescriptionConsumer(private val view: TextView) : Consumer<RichTextResult> {
        override fun accept(richTextResult: RichTextResult) {
            view.text = richTextResult.text
        }
    }

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            BearLogger.errorTaggedWithThrowable("RenvilixDescription", "set field description failed", error)
        }
    }
}
