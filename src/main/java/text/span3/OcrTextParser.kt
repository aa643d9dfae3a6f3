/*
 * Builds the styled text shown for an OCR response, then marks phone numbers and URLs in it as
 * clickable spans. buildText walks the recognized items (all of them, or only those in a target
 * region), looks up each one's line by index, and finds the region that holds it. Lines are joined
 * with a spaced blank line between regions and an optional space within a region. parse should run
 * on the builder that buildText returned, because it finds entity texts by searching the finished
 * string and puts a PhoneSpan or UrlSpan over each match.
 */
package text.span3

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.ss.android.lark.imageocr.utils.DrawObjectsPool
import com.ss.android.lark.imageocr.utils.ImageOCRUtils
import com.ss.android.lark.log.Log
import com.ss.android.lark.pb.pan.ImageOCRResponse
import ocr.OcrResultItem

object OcrTextParser {

    private const val TAG = "OCRTxtParser"

    fun buildText(
        recognizedList: ArrayList<OcrResultItem>,
        data: ImageOCRResponse,
        isShowAll: Boolean
    ): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        // -1 never equals a real region, because lines that no region claims are skipped, so the
        // first kept line gets neither a break nor a separator.
        var prevRegion = -1

        val traverseTargets = recognizedList.filter {
            isShowAll || it.region.isTargetRegion
        }

        for (item in traverseTargets) {
            // Items that point outside mlines are dropped quietly, and so are lines that no region
            // lists.
            if (item.index < 0 || item.index >= data.mlines.size) {
                continue
            }

            val line = data.mlines[item.index]
            val text = line.mtext
            val currRegion = findRegionIndex(item.index, data)
            if (currRegion == -1) {
                continue
            }

            // The break is added only when text already exists. If every earlier line had empty
            // text, the builder is still empty and no break comes before the new region.
            if (sb.isNotEmpty() && currRegion != prevRegion) {
                appendNewLine(sb)
            }

            if (currRegion == prevRegion) {
                appendSeparator(data, item.index, text, sb)
            }

            appendLineText(text, sb)

            prevRegion = currRegion
        }
        return sb
    }

    fun parse(
        activity: Activity,
        sb: SpannableStringBuilder,
        data: ImageOCRResponse
    ) {
        parsePhone(activity, sb, data)
        parseUrl(activity, sb, data)
    }

    private fun findRegionIndex(lineIndex: Int, data: ImageOCRResponse): Int {
        val regions = data.mregions ?: return -1

        // The first region whose mline_ids contains the line wins. The result is the region's
        // position in mregions, not an id.
        for ((regionIndex, region) in regions.withIndex()) {
            if (region?.mline_ids?.contains(lineIndex) == true) {
                return regionIndex
            }
        }

        return -1
    }

    // Lines of the same region that start with an ASCII character are joined by a space,
    // unless an entity continues from the previous line.
    private fun appendSeparator(
        data: ImageOCRResponse,
        lineIndex: Int,
        text: String?,
        sb: SpannableStringBuilder
    ) {
        if (text.isNullOrEmpty()) {
            return
        }

        val firstCharacter = text[0]
        // Only characters in 0..0x7F count as ASCII, so a line that starts with, for example, a
        // CJK character is joined with no space.
        if (firstCharacter.code in 0..0x7F && !isLineContinuation(data, lineIndex)) {
            sb.append(" ")
        }
    }

    /**
     * Returns true when some entity lists lineIndex right after lineIndex - 1 in its line
     * messages. For lineIndex 5, ids [4, 5] give true, while [5] or [3, 5] give false.
     */
    private fun isLineContinuation(data: ImageOCRResponse, lineIndex: Int): Boolean {
        val entityMap = data.mtype_to_entities ?: return false

        for (entity in entityMap.values) {
            val entities = entity?.mlist?.filterNotNull() ?: continue

            for (entity in entities) {
                val lineMsgs = entity.mline_msgs?.filterNotNull() ?: continue

                var prevLineIndex = -2
                for (message in lineMsgs) {
                    if (message.mline_id != null &&
                        message.mline_id!!.toInt() == lineIndex &&
                        prevLineIndex == lineIndex - 1
                    ) {
                        return true
                    }
                    // A message with a null id resets the chain to -2. Because lineIndex - 1 is
                    // never below -1, -2 can never match.
                    prevLineIndex = message.mline_id?.toInt() ?: -2
                }
            }
        }

        return false
    }

    private fun appendLineText(text: String?, sb: SpannableStringBuilder) {
        if (text.isNullOrEmpty()) {
            return
        }

        // Only line text gets the 16dp size span; separators and newlines are appended without it.
        sb.append(text, AbsoluteSizeSpan(DrawObjectsPool.dp16.toInt()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        Log.i(TAG, "appendLineTxt once")
    }

    /**
     * The first newline ends the current line. The second carries a LineSpacingSpan built with
     * height dp12, so the gap between regions is a separate line of its own.
     */
    private fun appendNewLine(sb: SpannableStringBuilder) {
        sb.append("\n")

        val count = DrawObjectsPool.dp12
        sb.append(
            "\n",
            LineSpacingSpan.Builder().height(count).build(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    private fun parsePhone(
        activity: Activity,
        sb: SpannableStringBuilder,
        data: ImageOCRResponse
    ) {
        val entityMap = data.mtype_to_entities ?: return
        val phoneEntry = entityMap[ImageOCRResponse.EntityType.PHONE.getValue()] ?: return
        val entityList = phoneEntry.mlist?.filterNotNull() ?: return

        for (entity in entityList) {
            val kind = entity.mtext
            if (kind.isNullOrEmpty()) {
                continue
            }

            // Every offset returned by indexesOf is spanned, so a phone number that appears twice
            // gets a span at each place.
            val indexes = ImageOCRUtils.indexesOf(sb, kind)
            for (index in indexes) {
                val start = index.toInt()
                val end = start + kind.length
                sb.setSpan(
                    PhoneSpan(activity, kind),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                Log.i(TAG, "parsePhone once")
            }
        }
    }

    private fun parseUrl(
        activity: Activity,
        sb: SpannableStringBuilder,
        data: ImageOCRResponse
    ) {
        val entityMap = data.mtype_to_entities ?: return
        val urlEntry = entityMap[ImageOCRResponse.EntityType.URL.getValue()] ?: return
        val entityList = urlEntry.mlist?.filterNotNull() ?: return

        for (entity in entityList) {
            val kind = entity.mtext
            // URL entities must also pass isValidUri before they are searched for and spanned.
            if (kind.isNullOrEmpty() || !ImageOCRUtils.isValidUri(kind)) {
                continue
            }

            val indexes = ImageOCRUtils.indexesOf(sb, kind)
            for (index in indexes) {
                val start = index.toInt()
                val end = start + kind.length
                sb.setSpan(
                    UrlSpan(
                        activity,
                        kind,
                        isUnderlineTxt = false
                    ),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                Log.i(TAG, "parseURL once")
            }
        }
    }
}
